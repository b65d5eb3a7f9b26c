package identity;

import com.evrinex.core.identity.model.Identity;

import java.util.List;

/**
 * The task details screen as the identity presenter sees it.
 */
public interface IdentityView {
    void onIdentitiesReceived(List<Identity> identities);

    void onIdentityBound(Identity identity);

    void onIdentityError(String message);
}
