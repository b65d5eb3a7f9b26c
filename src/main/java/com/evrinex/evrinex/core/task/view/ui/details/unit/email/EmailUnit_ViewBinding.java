/*
 * Wires `EmailUnit`'s annotated fields and click handlers to an inflated layout. The constructor
 * looks up each required view by id and casts it to its declared type, then resolves the three
 * colour resources. It also installs debounced click listeners on the sender field and the connect
 * button, which forward to `onSelectSenderAccountClick` and `onGmailClick`. `unbind` clears every
 * view field and both listeners, and works only once.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.email;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hootsuite.nachos.NachoTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableTextInputEditText;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.yanbal.android.maya.pe.R;

public class EmailUnit_ViewBinding implements Unbinder {
    /**
     * The unit being bound; `unbind` sets it to null, which marks the bindings as released.
     */
    private EmailUnit target;

    /**
     * Raw views kept only so that `unbind` can remove their click listeners.
     */
    private View emailClickView;
    private View gmailClickView;

    public EmailUnit_ViewBinding(final EmailUnit target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the description
        // string names the field in that error.
        target.root = Utils.findRequiredViewAsType(source, R.id.root_email, "field 'root'", LinearLayout.class);
        target.emptyIdentityRoot = Utils.findRequiredViewAsType(source, R.id.empty_identity_root, "field 'emptyIdentityRoot'", LinearLayout.class);
        target.emailViewRoot = Utils.findRequiredViewAsType(source, R.id.email_view_root, "field 'emailViewRoot'", LinearLayout.class);

        // The sender field is both a bound field and a click source, so it is found once, cast
        // separately, and its raw view is kept for unbinding.
        View value_email = Utils.findRequiredView(source, R.id.value_email, "field 'email' and method 'onSelectSenderAccountClick'");
        target.email = Utils.castView(value_email, R.id.value_email, "field 'email'", TranslatableTextInputEditText.class);
        this.emailClickView = value_email;

        // Debouncing drops a click that arrives right after another, so the account chooser is not
        // opened twice by a double tap.
        value_email.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectSenderAccountClick();
            }
        });

        target.emailBackground = Utils.findRequiredViewAsType(source, R.id.email_field_background, "field 'emailBackground'", CommonTextInputLayout.class);

        target.recipient = Utils.findRequiredViewAsType(source, R.id.value_recipient, "field 'recipient'", NachoTextView.class);
        target.recipientBackground = Utils.findRequiredViewAsType(source, R.id.recipient_field_background, "field 'recipientBackground'", CommonTextInputLayout.class);

        target.subject = Utils.findRequiredViewAsType(source, R.id.value_subject, "field 'subject'", TranslatableTextInputEditText.class);
        target.subjectBackground = Utils.findRequiredViewAsType(source, R.id.subject_field_background, "field 'subjectBackground'", CommonTextInputLayout.class);

        target.editor = Utils.findRequiredViewAsType(source, R.id.value_editor, "field 'editor'", TranslatableTextInputEditText.class);
        target.editorBackground = Utils.findRequiredViewAsType(source, R.id.editor_field_background, "field 'editorBackground'", CommonTextInputLayout.class);

        target.attachmentTitle = Utils.findRequiredViewAsType(source, R.id.attachment_title, "field 'attachmentTitle'", TranslatableCompatTextView.class);
        target.uploadHolder = Utils.findRequiredViewAsType(source, R.id.upload_holder, "field 'uploadHolder'", LinearLayout.class);
        target.connectAccountLabel = Utils.findRequiredViewAsType(source, R.id.connect_account_label, "field 'connectAccountLabel'", TranslatableCompatTextView.class);

        // The connect button is handled like the sender field: one lookup serves both the field
        // and its click handler.
        View google_button_root = Utils.findRequiredView(source, R.id.google_button_root, "field 'googleButton' and method 'onGmailClick'");
        target.googleButton = Utils.castView(google_button_root, R.id.google_button_root, "field 'googleButton'", RelativeLayout.class);
        this.gmailClickView = google_button_root;

        google_button_root.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGmailClick();
            }
        });

        target.googleButtonLabel = Utils.findRequiredViewAsType(source, R.id.google_button, "field 'googleButtonLabel'", TranslatableCompatTextView.class);

        // Colours are resolved through the inflated view's context, matching what `@BindColor`
        // declares on the unit.
        Context context = source.getContext();
        target.secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text_color);
        target.emptyBordersColor = ContextCompat.getColor(context, R.color.gray_light_opacity_20);
        target.primaryTextColor = ContextCompat.getColor(context, R.color.primary_text_color);
    }

    @Override
    public void unbind() {
        // A local copy keeps the reference usable for the clearing below after the field is
        // nulled.
        EmailUnit target = this.target;

        // A second call finds a null target and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // After this, any unit method that touches these views throws, because they are null; the
        // colour ints are left as they are.
        target.root = null;
        target.emptyIdentityRoot = null;
        target.emailViewRoot = null;

        target.email = null;
        target.emailBackground = null;

        target.recipient = null;
        target.recipientBackground = null;

        target.subject = null;
        target.subjectBackground = null;

        target.editor = null;
        target.editorBackground = null;

        target.attachmentTitle = null;
        target.uploadHolder = null;

        target.connectAccountLabel = null;
        target.googleButton = null;
        target.googleButtonLabel = null;

        // Removing the listeners stops clicks from reaching a unit whose views are already
        // cleared.
        this.emailClickView.setOnClickListener(null);
        this.emailClickView = null;

        this.gmailClickView.setOnClickListener(null);
        this.gmailClickView = null;
    }
}
