package accountview;

import com.evrinex.core.identity.model.Identity;

import java.util.List;

/**
 * The Google account picker as the identity presenter sees it.
 */
public interface SelectAccountView {
    void onIdentitiesLoaded(List<Identity> identities);

    void onIdentityAdded(Identity identity);

    void onError(String message);

    void onMessage(String message, int code);

    void onListReceived(List list);
}
