/*
 * Builds and drives the form for an email task unit. `setViewToParent` inflates the layout and
 * binds the views. It then picks a sender from the supplied identities, prefills recipients,
 * subject and body from the unit config, and creates the attachment `FileField`. Afterwards
 * `setUnitResult` refills the form from stored result data and may lock it, `getValue` packs the
 * form into an `EmailEntity`, and `isRequired` checks each field and shows errors beside it.
 * Sender selection and account connection are left to listeners set from outside, which receive
 * this unit on click. `setViewToParent` must run before any other method that touches views, since
 * only it binds them and creates `fileField`.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.email;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hootsuite.nachos.NachoTextView;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.evrinex.core.identity.model.Identity;
import com.evrinex.core.identity.model.IdentityData;
import com.evrinex.core.task.model.TaskUnit;
import com.evrinex.core.task.model.config.UnitConfig;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.form.Report;
import com.evrinex.data.task.entity.config.email.EmailEntity;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableTextInputEditText;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileField;
import com.yanbal.android.maya.pe.R;

import app.identity.callbacks.EmailIdentityListener;
import app.identity.callbacks.EmailOpenListener;
import app.callback.ReportFieldListener;
import app.ui.OptionalTitleBinder;
import app.ui.ViewUtils;

import validator.EmailChipValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;

import org.jsoup.Jsoup;

@Instrumented
public class EmailUnit extends BaseUnitView implements View.OnFocusChangeListener {

    @BindView(R.id.root_email)
    protected LinearLayout root;

    @BindView(R.id.empty_identity_root)
    protected LinearLayout emptyIdentityRoot;

    @BindView(R.id.email_view_root)
    protected LinearLayout emailViewRoot;

    @BindView(R.id.value_email)
    protected TranslatableTextInputEditText email;

    @BindView(R.id.email_field_background)
    protected CommonTextInputLayout emailBackground;

    @BindView(R.id.value_recipient)
    protected NachoTextView recipient;

    @BindView(R.id.recipient_field_background)
    protected CommonTextInputLayout recipientBackground;

    @BindView(R.id.value_subject)
    protected TranslatableTextInputEditText subject;

    @BindView(R.id.subject_field_background)
    protected CommonTextInputLayout subjectBackground;

    @BindView(R.id.value_editor)
    protected TranslatableTextInputEditText editor;

    @BindView(R.id.editor_field_background)
    protected CommonTextInputLayout editorBackground;

    @BindView(R.id.attachment_title)
    protected TranslatableCompatTextView attachmentTitle;

    @BindView(R.id.upload_holder)
    protected LinearLayout uploadHolder;

    @BindView(R.id.connect_account_label)
    protected TranslatableCompatTextView connectAccountLabel;

    @BindView(R.id.google_button_root)
    protected RelativeLayout googleButton;

    @BindView(R.id.google_button)
    protected TranslatableCompatTextView googleButtonLabel;

    /**
     * Attachment picker built at the end of `setViewToParent`; it is null until then, so `load`,
     * `getValue` and `setUnitResult` rely on that call having run first.
     */
    private FileField fileField;

    @BindColor(R.color.secondary_text_color)
    protected int secondaryTextColor;

    @BindColor(R.color.primary_text_color)
    protected int primaryTextColor;

    @BindColor(R.color.gray_light_opacity_20)
    protected int emptyBordersColor;

    private OptionalTitleBinder uploadContext;

    /**
     * Sender whose id goes into the `EmailEntity`. It is set by `showIdentity`, by
     * `applyIdentity`, or by matching the stored user identity id in `setUnitResult`, and
     * `getValue` returns null while it is unset.
     */
    private Identity senderIdentity;
    /**
     * May be null; both `setViewToParent` and `setUnitResult` check for that before scanning.
     */
    private List<Identity> identities;
    private Context context;
    private TaskUnit taskUnit;

    private EmailOpenListener gmailConnectListener;
    private EmailIdentityListener senderAccountListener;
    /**
     * Passed to `fileField` inside `setViewToParent`, so it only takes effect if set before that
     * call.
     */
    private ReportFieldListener uploadFieldClickListener;

    /**
     * Only stores the arguments; no views exist until `setViewToParent` binds them.
     */
    public EmailUnit(Context context, TaskUnit taskUnit, List<Identity> identities, OptionalTitleBinder uploadContext) {
        super(context);
        this.context = context;
        this.taskUnit = taskUnit;
        this.identities = identities;
        this.uploadContext = uploadContext;
    }

    @Override
    public void clear() {

    }

    /**
     * A null identity changes nothing. Otherwise the connect panel is hidden even when the
     * identity carries no identity data, unlike `showIdentity`.
     */
    public void applyIdentity(Identity identity) {
        if (identity != null) {
            this.senderIdentity = identity;
            this.emailViewRoot.setVisibility(View.VISIBLE);
            this.emptyIdentityRoot.setVisibility(View.GONE);

            IdentityData identityData = identity.getIdentityData();
            if (identityData != null) {
                this.email.setText(identityData.getEmail());
            }
        }
    }

    @Override
    public String getFieldUuid() {
        return "";
    }

    @Override
    public void setFieldValue(String value) {

    }

    /**
     * Casts to `EditText`, so it must only be registered on text fields. A focused field gets the
     * accent colour; an unfocused one gets border styling chosen by whether it is empty, with
     * secondary text colour when empty and primary colour otherwise.
     */
    private void applyFocusStyle(View view) {
        EditText editText = (EditText) view;
        String inputText = editText.getText().toString();
        if (editText.hasFocus()) {
            ViewUtils.applyFocusedStyle(editText, editText.getBackground(), this.secondaryColor);
        } else {
            ViewUtils.applyUnfocusedStyle(
                editText, ((Boolean) (TextUtils.isEmpty(inputText))).booleanValue(), editText.getBackground(), this.emptyBordersColor, this.secondaryTextColor);
            if (TextUtils.isEmpty(inputText)) {
                editText.setTextColor(this.secondaryTextColor);
            } else {
                editText.setTextColor(this.primaryTextColor);
            }
        }
    }

    /**
     * Shows the connect-account panel in draft styling but leaves `emailViewRoot` as it was, so a
     * sender shown earlier stays visible.
     */
    private void showEmptyIdentity() {
        applyBackgroundState(context, emptyIdentityRoot, "draft");
        this.emptyIdentityRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Dereferences `identity`, so callers must pass a non-null one. The connect panel is hidden
     * only when identity data exists.
     */
    private void showIdentity(Identity identity) {
        senderIdentity = identity;

        this.emailViewRoot.setVisibility(View.VISIBLE);

        IdentityData identityData = identity.getIdentityData();
        if (identityData != null) {
            this.email.setText(identityData.getEmail());
            this.emptyIdentityRoot.setVisibility(View.GONE);
        }
    }

    public void selectIdentity(Identity identity) {
        showIdentity(identity);
    }

    @Override
    public void load() {
        // Locks every input, including the attachment, which requires `fileField` to exist
        // already.
        fileField.setEditable(false);
        this.recipient.setEnabled(false);
        this.subject.setEnabled(false);
        this.editor.setEnabled(false);
        this.email.setEnabled(false);
    }

    @Override
    public Object getValue() {
        // Returns null unless the form panel is showing and a sender is known.
        if (this.emailViewRoot.getVisibility() == View.VISIBLE && senderIdentity != null) {
            EmailEntity emailEntity = new EmailEntity();

            // `fileField` returns a `Pair` whose second element is the attachment; both null and
            // the literal text "null" are stored as an empty attachment.
            Object attachment = ((Pair) fileField.getValue()).second;
            if (attachment != null && !attachment.equals("null")) {
                emailEntity.setAttachment(((Pair) fileField.getValue()).second.toString());
            } else {
                emailEntity.setAttachment("");
            }

            // `requireNonNull` throws if a field's `Editable` is null rather than sending a null
            // body, subject or sender.
            emailEntity.setBody(Objects.requireNonNull(this.editor.getText()).toString());
            emailEntity.setRecipients(this.recipient.getChipValues());
            emailEntity.setSubject(Objects.requireNonNull(this.subject.getText()).toString());

            emailEntity.setSender(Objects.requireNonNull(this.email.getText()).toString());
            emailEntity.setUserIdentityId(senderIdentity.getId());

            return emailEntity;
        } else {
            return null;
        }
    }

    @Override
    public boolean isValid() {
        return TextUtils.isEmpty(this.email.getText()) && !this.recipient.getChipValues().isEmpty() && TextUtils.isEmpty(this.editor.getText()) && TextUtils.isEmpty(this.subject.getText());
    }

    @Override
    public boolean isRequired() {
        // Starts true only when sender, body and subject all have text and at least one chip
        // exists. Each check below can only turn it false, while showing an error on the matching
        // field.
        boolean result = !(TextUtils.isEmpty(email.getText())) && !this.recipient.getChipValues().isEmpty() && !(TextUtils.isEmpty(this.editor.getText())) && !(TextUtils.isEmpty(this.subject.getText()));

        for (String email : recipient.getChipValues()) {
            if (!(Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                recipientBackground.showError(Objects.requireNonNull(translations.getTranslationValueByKey(R.string.error_invalid_email)));
                result = false;
            }
        }

        // Looks at the raw typed text rather than the chip list.
        if (TextUtils.isEmpty(this.recipient.getText())) {
            recipientBackground.showError(Objects.requireNonNull(translations.getTranslationValueByKey(R.string.error_field_is_required)));
            result = false;
        }

        if (TextUtils.isEmpty(this.editor.getText())) {
            editorBackground.showError(Objects.requireNonNull(translations.getTranslationValueByKey(R.string.error_field_is_required)));
            result = false;
        }

        if (TextUtils.isEmpty(this.subject.getText())) {
            subjectBackground.showError(Objects.requireNonNull(translations.getTranslationValueByKey(R.string.error_field_is_required)));
            result = false;
        }

        // The result is already false from the opening check when the sender is empty, so only the
        // error message is added here.
        if (TextUtils.isEmpty(email.getText())) {
            emailBackground.showError(Objects.requireNonNull(translations.getTranslationValueByKey(R.string.error_field_is_required)));
        }

        // Any failure paints the whole unit with the rejected background.
        if (!result) {
            applyBackgroundState(context, root, "rejected");
        }

        return result;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        applyFocusStyle(v);
    }

    @OnClick(R.id.google_button_root)
    public void onGmailClick() {
        // Throws if `setOnConnectGmailClick` was never called.
        gmailConnectListener.onEmailOpened(this);
    }

    @OnClick(R.id.value_email)
    public void onSelectSenderAccountClick() {
        // Passes the current sender, possibly null, so the listener knows which account is
        // selected; it must have been set through `setOnSelectGmailAccountClick`.
        senderAccountListener.onEmailIdentityChanged(this, senderIdentity);
    }

    public void setOnConnectGmailClick(EmailOpenListener listener) {
        this.gmailConnectListener = listener;
    }

    public void setOnSelectGmailAccountClick(EmailIdentityListener listener) {
        this.senderAccountListener = listener;
    }

    @Override
    public void setUnitResult(UnitResult unitResult) {
        // Stored results always show the form, whatever identities are available.
        this.emptyIdentityRoot.setVisibility(View.GONE);
        this.emailViewRoot.setVisibility(View.VISIBLE);

        applyBackgroundState(context, root, unitResult.getStatus());

        // Fields lock when no workflow transitions remain or the status is approved, rejected or
        // in_review; otherwise they keep their current enabled state.
        if (unitResult.getWorkflowTransitions().isEmpty() || unitResult.getStatus().equals("approved") || unitResult.getStatus().equals("rejected") || unitResult.getStatus().equals("in_review")) {
            fileField.setEditable(false);
            this.recipient.setEnabled(false);
            this.subject.setEnabled(false);
            this.editor.setEnabled(false);
            this.email.setEnabled(false);
        }

        // The data map is turned into a Gson JSON tree and then read back, which maps its keys
        // onto `EmailEntity` properties.
        Map<String, Object> hashMap = unitResult.getData();
        Gson gson = new Gson();
        EmailEntity emailEntity = GsonInstrumentation.fromJson(gson, gson.toJsonTree(hashMap), EmailEntity.class);

        if (emailEntity.getSender() != null) {
            String mail = emailEntity.getSender();
            Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(mail);
            if (matcher.find()) {
                String result = matcher.group();
                this.email.setText(result);
            }
        }

        if (!emailEntity.getRecipients().isEmpty()) {
            StringBuilder emails = new StringBuilder();
            for (String recipient : emailEntity.getRecipients()) {
                emails.append(recipient);
                emails.append(' ');
            }
            this.recipient.setText(emails.toString());
        }

        if (!emailEntity.getSubject().isEmpty()) {
            this.subject.setText(emailEntity.getSubject());
        }

        if (!emailEntity.getBody().isEmpty()) {
            // The body may be HTML; Jsoup reduces it to its text, so "<p>Hi</p>" shows as "Hi".
            this.editor.setText(Jsoup.parse(emailEntity.getBody()).text());
        }

        if (emailEntity.getAttachment() != null) {
            if (!emailEntity.getAttachment().isEmpty()) {
                fileField.setFileToEmailUnit(emailEntity.getAttachment());
            }
        }

        // The loop does not break, so if several identities match, the last one becomes the
        // sender.
        if (identities != null) {
            for (Identity identity : identities) {
                if (emailEntity.getUserIdentityId() == identity.getId()) {
                    this.senderIdentity = identity;
                }
            }
        }
    }

    public void setUploadFieldClickListener(ReportFieldListener uploadFieldClickListener) {
        this.uploadFieldClickListener = uploadFieldClickListener;
    }

    /**
     * Binds this unit's views through ButterKnife and keeps the unbinder in the inherited field,
     * so the bindings can be released later.
     */
    @Override
    public void setViewToParent(LinearLayout parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_email_unit, parent, false);
        this.unbinder = ButterKnife.bind(this, view);

        // Each input layout takes the shared unit configuration inherited from the base view.
        this.emailBackground.applyConfiguration(configuration);
        this.subjectBackground.applyConfiguration(configuration);
        this.editorBackground.applyConfiguration(configuration);
        this.recipientBackground.applyConfiguration(configuration);

        setBackgroundToParentView(root);

        ViewUtils.tintBackground(googleButton.getBackground(), Color.WHITE, 0);

        connectAccountLabel.setTranslatedText(R.string.error_allow_send_email, -1);
        googleButtonLabel.setTranslatedText(R.string.button_connect, -1);
        googleButtonLabel.setTextColor(this.secondaryColor);

        emailBackground.setHint(translations.getTranslationValueByKey(R.string.email_sender_account));
        recipientBackground.setHint(translations.getTranslationValueByKey(R.string.email_recipients));
        subjectBackground.setHint(translations.getTranslationValueByKey(R.string.email_subject));
        editorBackground.setHint(translations.getTranslationValueByKey(R.string.email_body));

        attachmentTitle.setTranslatedText(R.string.email_attachment, -1);

        // Focus styling goes to recipient, subject and body only; the sender field works as a
        // click target that opens account selection.
        this.recipient.setOnFocusChangeListener(this);
        this.recipient.setNachoValidator(new EmailChipValidator());

        this.subject.setOnFocusChangeListener(this);

        this.editor.setOnFocusChangeListener(this);

        // Space, comma and newline end a recipient chip
        Map<Character, Integer> terminators = new HashMap<>();

        terminators.put(' ', 2);
        terminators.put(',', 2);
        terminators.put('\n', 2);

        this.recipient.setChipTerminators(terminators);

        this.recipient.enableEditChipOnTouch(true, true);

        // The connect panel is shown first; the scan below hides it once a matching identity is
        // found.
        showEmptyIdentity();

        // Only identities of type "google" are examined. The first one whose scope list holds the
        // send scope becomes the sender and ends the loop, while others re-show the connect panel.
        if (this.identities != null && !identities.isEmpty()) {
            for (Identity identity : this.identities) {
                if (identity.getType().equals("google")) {
                    List<String> scopes = identity.getScope();
                    if (scopes != null) {
                        if (scopes.contains("https://www.googleapis.com/auth/gmail.send")) {
                            showIdentity(identity);
                            break;
                        } else {
                            showEmptyIdentity();
                        }
                    } else {
                        showEmptyIdentity();
                    }
                }
            }
        } else {
            // Same effect as `showEmptyIdentity`, applied when there are no identities at all.
            applyBackgroundState(context, emptyIdentityRoot, "draft");
            this.emptyIdentityRoot.setVisibility(View.VISIBLE);
        }

        // Prefill from the unit config happens here; a later `setUnitResult` call overwrites these
        // values with stored ones.
        UnitConfig unitConfig = taskUnit.getUnitConfig();

        if (unitConfig != null) {
            if (unitConfig.getRecipients() != null && !unitConfig.getRecipients().isEmpty()) {
                StringBuilder emails = new StringBuilder();
                for (String recipient : unitConfig.getRecipients()) {
                    emails.append(recipient);
                    emails.append(' ');
                }
                this.recipient.setText(emails.toString());
            }

            if (unitConfig.getSubject() != null && !unitConfig.getSubject().isEmpty()) {
                this.subject.setText(unitConfig.getSubject());
            }

            if (unitConfig.getBody() != null && !unitConfig.getBody().isEmpty()) {
                this.editor.setText(Jsoup.parse(unitConfig.getBody()).text());
            }
        }

        // `fileField` is built only after the prefill, and it receives whatever upload listener
        // was set before this call; the storage type key marks uploads as task email attachments.
        fileField = new FileField(context, new Report(), 1, uploadContext);
        fileField.setViewToParent(uploadHolder);
        fileField.hideHeader();
        fileField.setListener(uploadFieldClickListener);
        fileField.setS3TypeConfig("task_email_attachment");

        // The view joins the parent only after it is fully set up.
        parent.addView(view);
    }
}
