/*
 * Holds one user's profile as Gson fills it from JSON: identity and contact fields, account flags,
 * access and refresh token fields, lists of permissions, badges and custom attributes, and nested
 * counters and level objects. Nothing is computed, and there are no setters, so each getter
 * returns its field exactly as deserialization left it. Object fields whose key is absent stay
 * null, so callers must check them. ReportReviewEntity embeds this bean as the author of a result,
 * and ProfileEntityDataMapper turns it into the core profile model, both for MyProfileManager and
 * for reviews.
 */
package com.evrinex.data.profile.entity;

import com.evrinex.data.common.entity.BaseHydraEntityItem;
import com.evrinex.data.level.refactor.UserLevelEntity;
import com.evrinex.data.user.entity.CountersEntity;
import com.evrinex.data.user.entity.CustomAttributeEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Legacy Gson bean of a user profile, with the keys of the server's user JSON (the same keys the
 * refactor ProfileEntity writes to the profile cache). Flags are primitives, so a missing or null
 * key reads as false or 0.
 */
@Deprecated
public class ProfileEntity extends BaseHydraEntityItem {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("state_code")
    private String stateCode;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("lang_code")
    private String languageCode;

    @SerializedName("last_login")
    private String lastLogin;

    @SerializedName("scores")
    private int scores;

    @SerializedName("cover")
    private String cover;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("counters")
    private CountersEntity counters;

    @SerializedName("is_activated")
    private boolean activated;

    @SerializedName("is_email_verified")
    private boolean emailVerified;

    @SerializedName("is_rules_agreed")
    private boolean rulesAgreed;

    @SerializedName("external_id")
    private String externalId;

    @SerializedName("provisioning_member")
    private boolean provisioningMember;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("online")
    private boolean online;

    /**
     * This key, isSelected and tokenExpiresAt are camelCase while the rest are snake_case; the
     * JSON must match each spelling exactly or the field keeps its default.
     */
    @SerializedName("isHeaderEnabled")
    private boolean headerEnabled;

    @SerializedName("isSelected")
    private boolean selected;

    @SerializedName("access_token")
    private String accessToken;

    /**
     * Reads 0 when expires_in is absent, which callers cannot tell apart from a lifetime of zero.
     */
    @SerializedName("expires_in")
    private int tokenExpiresIn;

    /**
     * A long, unlike expires_in; nothing in this class derives it from expires_in, since it is
     * read only from its own key.
     */
    @SerializedName("tokenExpiresAt")
    private long tokenExpiresAt;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * Null, not empty, when the key is missing; the getter hands out this same list, so a caller
     * that changes it changes the bean.
     */
    @SerializedName("permissions")
    private List<String> permissions;

    @SerializedName("badges")
    private List<String> badges;

    @SerializedName("user_data_attributes")
    private List<CustomAttributeEntity> customAttributes;

    /**
     * Nested object read from the level key and built by its own class's Gson mapping; null when
     * the key is absent.
     */
    @SerializedName("level")
    private UserLevelEntity levelEntity;

    @SerializedName("use_profile_picture")
    private boolean useProfilePicture;

    @SerializedName("assistant_icon")
    private String assistantIcon;

    public String getCountryCode() {
        return countryCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public int getScores() {
        return scores;
    }

    public String getCover() {
        return cover;
    }

    public String getAvatar() {
        return avatar;
    }

    public CountersEntity getCounters() {
        return counters;
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isRulesAgreed() {
        return rulesAgreed;
    }

    public String getExternalId() {
        return externalId;
    }

    public boolean isProvisioningMember() {
        return provisioningMember;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isHeaderEnabled() {
        return headerEnabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getTokenExpiresIn() {
        return tokenExpiresIn;
    }

    public long getTokenExpiresAt() {
        return tokenExpiresAt;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public List<String> getBadges() {
        return badges;
    }

    /**
     * Each element is a CustomAttributeEntity built by Gson; the list is null when
     * user_data_attributes is missing.
     */
    public List<CustomAttributeEntity> getCustomAttributes() {
        return customAttributes;
    }

    public UserLevelEntity getLevelEntity() {
        return levelEntity;
    }

    public boolean getUseProfilePicture() {
        return useProfilePicture;
    }

    public String getAssistantIcon() {
        return assistantIcon;
    }
}
