/*
 * Callback fired with the email unit that was opened.
 */
package app.identity.callbacks;

import com.evrinex.evrinex.core.task.view.ui.details.unit.email.EmailUnit;

public interface EmailOpenListener {

    void onEmailOpened(EmailUnit emailUnit);

}
