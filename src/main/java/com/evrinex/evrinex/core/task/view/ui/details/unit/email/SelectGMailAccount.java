/*
 * Lets the user pick one Google identity for a Gmail unit and return it to the calling screen, or
 * connect a new Google account. onCreate binds the views and reads any earlier choice from the
 * intent extras. Once injected, it asks the presenter to load identities, and onIdentitiesLoaded
 * keeps only the Google ones and pre-checks the earlier choice. The add-account button starts the
 * Google sign-in flow; handleSignInResult turns its result into a BindIdentity for the presenter,
 * and onIdentityAdded appends new entries to the list. The save icon finishes the activity with
 * the first checked identity as the result extra.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.email;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ScreenHelper;
import app.signin.GoogleSignInManager;
import kotlin.Lazy;

import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.evrinex.core.identity.model.BindIdentity;
import com.evrinex.core.identity.model.Identity;
import com.evrinex.evrinex.bundleIdentity.view.adapter.SelectGoogleIdentityAdapter;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity;
import com.yanbal.android.maya.pe.R;

import identity.IdentityPresenter;
import accountview.SelectAccountView;

import java.util.ArrayList;
import java.util.List;

public class SelectGMailAccount extends BaseToolbarActivity implements SelectAccountView {

    @BindView(R.id.toolbar)         protected Toolbar           toolbar;
    @BindView(R.id.lookup_list)     protected RecyclerView      lookupList;
    @BindView(R.id.search_field_background) protected RelativeLayout    searchBackground;
    @BindView(R.id.add_account)     protected TranslatableCompatTextView addAccount;

    IdentityPresenter presenter;
    SelectGoogleIdentityAdapter adapter;

    private ArrayList<Identity> identities;
    private Identity selectedIdentity;
    private ActivityResultLauncher<Intent> accountPickerLauncher;
    /**
     * Resolved only on the first getValue() call, with this activity and the Gmail send scope
     * passed as injection parameters.
     */
    private final Lazy<GoogleSignInManager> signInManager = KoinJavaComponent.inject(GoogleSignInManager.class, null,
            () -> ParametersHolderKt.parametersOf(this, GoogleSignInManager.GMAIL_SEND_SCOPE));

    /**
     * The launcher is registered while the activity is being constructed because AndroidX requires
     * registration before the activity reaches the STARTED state; every result is routed to
     * handleSignInResult.
     */
    public SelectGMailAccount() {
        accountPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (result) -> handleSignInResult(result)
        );
    }

    /**
     * Only a RESULT_OK result is used; a cancelled picker or a null account leaves the list
     * unchanged and sends nothing to the presenter.
     */
    private void handleSignInResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
            GoogleSignInAccount account = task.getResult();
            if (account != null) {

                // Granted scope URIs are joined with a space after each one, so two scopes give
                // "uriA uriB " with a trailing space.
                StringBuilder scopes = new StringBuilder();
                for (Scope scope : account.getGrantedScopes()) {
                    scopes.append(scope.getScopeUri()).append(" ");
                }

                BindIdentity bindIdentity = new BindIdentity();
                bindIdentity.setToken(account.getIdToken());
                bindIdentity.setScope(scopes.toString());
                bindIdentity.setCode(account.getServerAuthCode());

                presenter.bindIdentity(bindIdentity);
            }
        }
    }

    /**
     * Requires identities to have been set by onIdentitiesLoaded; the adapter is told about a
     * single insert at the new last index instead of rebinding the whole list.
     */
    @Override
    public void onIdentityAdded(Identity identity) {
        identities.add(identity);
        adapter.notifyIdentityInserted(identities.size() - 1);
    }

    @OnClick(R.id.add_account)
    public void onAddAccountClick() {
        // Signs out through the manager before launching its sign-in intent; the launcher delivers
        // the outcome to handleSignInResult.
        signInManager.getValue().signOut();
        accountPickerLauncher.launch(signInManager.getValue().getSignInIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_select_google);

        unbinder = ButterKnife.bind(this);
        searchBackground.setVisibility(View.GONE);
        setupToolbar(toolbar, false);
        toolbar.setBackgroundColor(Color.WHITE);
        addAccount.setTranslatedText(R.string.button_connect_google, Color.WHITE);
        addAccount.setTextColor(colorSecondary);

        // The same extra key carries the incoming selection and the result sent back in
        // onSaveIconClick; API 33 and above use the typed getSerializable overload.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                selectedIdentity = extras.getSerializable("gmail_unit_selected_google_identity", Identity.class);
            } else {
                //noinspection deprecation
                selectedIdentity = (Identity) extras.getSerializable("gmail_unit_selected_google_identity");
            }
        }

        // presenter and adapter are only set by this injection, so without a screen component no
        // identities load and the list stays empty.
        if (screenComponent != null) {
            screenComponent.injectSelectGMailAccount(this);
            presenter.attachView(this);
            presenter.loadIdentities();
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.icon_save)
    public void onSaveIconClick() {
        // Does nothing before identities have loaded or when no entry is checked; otherwise the
        // first checked identity in list order becomes the result and the activity finishes.
        if (identities == null) {
            return;
        }
        for (Identity identity : identities) {
            if (identity.isChecked()) {
                Intent intent = new Intent();
                intent.putExtra("gmail_unit_selected_google_identity", identity);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    /**
     * Rebuilds the list on each call, keeping only type "google" in the given order and checking
     * the one whose id matches the incoming selection; loaded ids 5 (google), 6 (other) and 7
     * (google) with selection 7 give 5 and a checked 7.
     */
    @Override
    public void onIdentitiesLoaded(List<Identity> identities) {
        this.identities = new ArrayList<>();
        for (Identity identity : identities) {
            if (identity.getType().equals("google")) {
                if (selectedIdentity != null && selectedIdentity.getId() == identity.getId()) {
                    identity.setChecked(true);
                }
                this.identities.add(identity);
            }
        }

        // The layout manager and adapter are attached only here, once the filtered list exists.
        LinearLayoutManager lln = new LinearLayoutManager(this);
        lln.setOrientation(LinearLayoutManager.VERTICAL);
        lookupList.setLayoutManager(lln);
        lookupList.setNestedScrollingEnabled(false);

        adapter.setIdentities(this.identities);
        lookupList.setAdapter(adapter);
    }

    @Override
    public void onMessage(String message, int code) {
        ScreenHelper.showMessage(this, message, code);
    }

    @Override
    public void onListReceived(List list) {
        ScreenHelper.showList(this, list);
    }
}
