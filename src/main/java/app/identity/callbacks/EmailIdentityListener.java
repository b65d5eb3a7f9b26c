/*
 * Callback through which an email unit reports a change to the identity tied to it.
 */
package app.identity.callbacks;

import com.evrinex.core.identity.model.Identity;
import com.evrinex.evrinex.core.task.view.ui.details.unit.email.EmailUnit;

public interface EmailIdentityListener {

    void onEmailIdentityChanged(EmailUnit emailUnit, Identity identity);

}
