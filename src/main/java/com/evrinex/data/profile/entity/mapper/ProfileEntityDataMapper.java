/*
 * Converts data-layer profile entities into core Profile models, either one at a time or a whole
 * collection at once. The single-object transform copies each plain field across by getter and
 * setter. Counters and custom attributes are converted through their own toModel methods. The
 * nested level entity is handed to the injected UserLevelEntityDataMapper. The collection
 * transform reuses the single-object one and drops null results.
 */
package com.evrinex.data.profile.entity.mapper;

import com.evrinex.core.profile.model.Profile;
import com.evrinex.core.user.model.CustomAttribute;
import com.evrinex.data.level.entity.mapper.UserLevelEntityDataMapper;
import com.evrinex.data.profile.entity.ProfileEntity;
import com.evrinex.data.user.entity.CustomAttributeEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Mapper class used to transform {@link ProfileEntity} (in the data layer) to {@link Profile} in
 * the core layer.
 */
public class ProfileEntityDataMapper {

    /**
     * Used by transform for every non-null profile entity, so the level mapper's own handling of a
     * null level entity decides the resulting level.
     */
    private final UserLevelEntityDataMapper levelEntityDataMapper;

    /**
     * The constructor is package-private, so only classes in this package, such as the factory
     * beside it, can create a mapper.
     */
    ProfileEntityDataMapper(UserLevelEntityDataMapper levelEntityDataMapper) {
        this.levelEntityDataMapper = levelEntityDataMapper;
    }

    /**
     * Transform a {@link ProfileEntity} into an {@link Profile}.
     *
     * @param profileEntity Object to be transformed.
     * @return {@link Profile} if valid {@link ProfileEntity} otherwise null.
     */
    public Profile transform(ProfileEntity profileEntity) {
        Profile profile = null;
        // A null entity skips all copying, and the method returns null.
        if (profileEntity != null) {
            // The id goes to the constructor, and every other field is applied afterwards through
            // setters.
            profile = new Profile(profileEntity.getId());
            profile.setHydraId(profileEntity.getHydraId());
            profile.setHydraType(profileEntity.getHydraType());
            profile.setCountryCode(profileEntity.getCountryCode());
            profile.setStateCode(profileEntity.getStateCode());
            profile.setEmail(profileEntity.getEmail());
            profile.setFirstName(profileEntity.getFirstName());
            profile.setLastName(profileEntity.getLastName());
            profile.setLanguageCode(profileEntity.getLanguageCode());
            profile.setLastLogin(profileEntity.getLastLogin());
            profile.setScores(profileEntity.getScores());
            profile.setCover(profileEntity.getCover());
            profile.setAvatar(profileEntity.getAvatar());
            profile.setActivated(profileEntity.isActivated());
            profile.setEmailVerified(profileEntity.isEmailVerified());
            profile.setRulesAgreed(profileEntity.isRulesAgreed());
            profile.setExternalId(profileEntity.getExternalId());
            profile.setProvisioningMember(profileEntity.isProvisioningMember());
            profile.setFullName(profileEntity.getFullName());
            profile.setOnline(profileEntity.isOnline());
            profile.setHeaderEnabled(profileEntity.isHeaderEnabled());
            profile.setSelected(profileEntity.isSelected());
            profile.setAccessToken(profileEntity.getAccessToken());
            profile.setTokenExpiresIn(profileEntity.getTokenExpiresIn());
            profile.setTokenExpiresAt(profileEntity.getTokenExpiresAt());
            profile.setTokenType(profileEntity.getTokenType());
            profile.setRefreshToken(profileEntity.getRefreshToken());
            profile.setPermissions(profileEntity.getPermissions());
            profile.setBadges(profileEntity.getBadges());
            // Counters are converted only when present; otherwise setCounters is not called, and
            // the Profile keeps whatever value its constructor left.
            if (profileEntity.getCounters() != null) {
                profile.setCounters(profileEntity.getCounters().toModel());
            }
            if (profileEntity.getCustomAttributes() != null) {
                // Builds a new list in the entity's iteration order, one model for each entry; an
                // empty source gives an empty list, not an unset field.
                ArrayList<CustomAttribute> attributes = new ArrayList<>();
                for (CustomAttributeEntity customAttributeEntity : profileEntity.getCustomAttributes()) {
                    attributes.add(customAttributeEntity.toModel());
                }
                profile.setCustomAttributes(attributes);
            }
            // Unlike counters and attributes, the level entity is not checked for null here, so a
            // null level entity is passed straight to the level mapper.
            profile.setLevel(levelEntityDataMapper.transform(profileEntity.getLevelEntity()));
            profile.setUseProfilePicture(profileEntity.getUseProfilePicture());
            profile.setAssistantIcon(profileEntity.getAssistantIcon());
        }
        return profile;
    }

    /**
     * Transform a Collection of {@link ProfileEntity} into a Collection of {@link Profile}.
     *
     * @param profileEntitiesCollection Objects to be transformed.
     * @return List of {@link Profile}.
     */
    public List<Profile> transform(Collection<ProfileEntity> profileEntitiesCollection) {
        // A new list is returned every time, and it is empty when the input is null or empty.
        List<Profile> profileList = new ArrayList<>();
        if (profileEntitiesCollection != null) {

            Profile profile;
            for (final ProfileEntity profileEntity : profileEntitiesCollection) {
                profile = transform(profileEntity);
                // A null result only comes from a null entry, and such entries are skipped. For
                // example, three entries with one null give a list of two profiles.
                if (profile != null) {
                    profileList.add(profile);
                }
            }
        }
        return profileList;
    }
}
