/*
 * Mutable, serializable holder for one user's data: names, contact details and status flags, token
 * fields, locale codes, level, scores, permissions, badges, counters and custom attributes. It
 * inherits hydraId, hydraType and the Long id from BaseHydraItem, and exposes that same id again
 * as a primitive userId through its own constructor and accessors. Each accessor reads or writes
 * one field without checks, so any value is accepted, including null strings and null lists. The
 * @Deprecated mark makes the compiler warn wherever other code uses the class.
 */
package com.evrinex.core.profile.model;

import com.evrinex.core.common.model.BaseHydraItem;
import com.evrinex.core.level.model.UserLevel;
import com.evrinex.core.user.model.Counters;
import com.evrinex.core.user.model.CustomAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * It is used for providing user data.
 */

@Deprecated
public class Profile extends BaseHydraItem {
    /**
     * These three name fields are set independently; no code here derives fullName from firstName
     * and lastName or keeps them in step.
     */
    private String firstName;
    private String lastName;
    private String fullName;
    /**
     * Primitive flags default to false, so on a new Profile every is-getter returns false until
     * its setter runs.
     */
    private boolean isActivated;
    private boolean isOnline;
    private boolean isSelected;
    private String email;
    private boolean isEmailVerified;
    private String avatar;
    private String externalId;
    private boolean isRulesAgreed;
    private boolean useProfilePicture;
    private String lastLogin;

    /**
     * Token values are plain fields; nothing here compares tokenExpiresAt or tokenExpiresIn with
     * the clock, and neither field is computed from the other.
     */
    private String accessToken;
    private String refreshToken;
    private long tokenExpiresAt;
    private String languageCode;
    private String countryCode;
    private UserLevel level;
    /**
     * Defaults to 0. Being a primitive, it cannot signal that no score was set.
     */
    private int scores;
    private boolean isProvisioningMember;
    /**
     * Lists start as null, so callers must check before iterating. Setters store the caller's list
     * reference, so later changes to that list show through the getters.
     */
    private List<String> permissions;
    private List<String> badges;
    private String assistantIcon;
    private String tokenType;
    private int tokenExpiresIn;
    private String stateCode;
    private String cover;
    private boolean isHeaderEnabled;
    private Counters counters;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances. Java
     * serialization of a Profile also requires the non-null level, counters and each element here
     * to be serializable, or writeObject throws NotSerializableException.
     */
    private ArrayList<CustomAttribute> customAttributes;

    /**
     * Leaves the inherited id null, so getUserId throws NullPointerException until setUserId or
     * setId gives it a value.
     */
    public Profile() {}

    /**
     * The long is boxed into the inherited Long id, so for example new Profile(42) makes getId
     * return 42 and getUserId return 42.
     */
    public Profile(long userId) {
        this.id = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAssistantIcon() {
        return assistantIcon;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getBadges() {
        return badges;
    }

    public Counters getCounters() {
        return counters;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCover() {
        return cover;
    }

    public ArrayList<CustomAttribute> getCustomAttributes() {
        return customAttributes;
    }

    public String getEmail() {
        return email;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * These overrides return the same protected fields as the base getters do, so their behaviour
     * is unchanged.
     */
    @Override
    public String getHydraId() {
        return hydraId;
    }

    @Override
    public String getHydraType() {
        return hydraType;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getLastName() {
        return lastName;
    }

    public UserLevel getLevel() {
        return level;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getScores() {
        return scores;
    }

    public String getStateCode() {
        return stateCode;
    }

    public long getTokenExpiresAt() {
        return tokenExpiresAt;
    }

    public int getTokenExpiresIn() {
        return tokenExpiresIn;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * Unboxes the inherited Long id, so it throws NullPointerException when id is null, for
     * example after the no-argument constructor or after setId(null).
     */
    public long getUserId() {
        return id;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public boolean isHeaderEnabled() {
        return isHeaderEnabled;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isProvisioningMember() {
        return isProvisioningMember;
    }

    public boolean isRulesAgreed() {
        return isRulesAgreed;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isUseProfilePicture() {
        return useProfilePicture;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setActivated(boolean activated) {
        isActivated = activated;
    }

    public void setAssistantIcon(String assistantIcon) {
        this.assistantIcon = assistantIcon;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public void setCounters(Counters counters) {
        this.counters = counters;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCustomAttributes(ArrayList<CustomAttribute> customAttributes) {
        this.customAttributes = customAttributes;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHeaderEnabled(boolean headerEnabled) {
        isHeaderEnabled = headerEnabled;
    }

    /**
     * Like the getter overrides, these setters write the same protected fields the base class
     * writes.
     */
    @Override
    public void setHydraId(String hydraId) {
        this.hydraId = hydraId;
    }

    @Override
    public void setHydraType(String hydraType) {
        this.hydraType = hydraType;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLevel(UserLevel level) {
        this.level = level;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setProvisioningMember(boolean provisioningMember) {
        isProvisioningMember = provisioningMember;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRulesAgreed(boolean rulesAgreed) {
        isRulesAgreed = rulesAgreed;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setTokenExpiresAt(long tokenExpiresAt) {
        this.tokenExpiresAt = tokenExpiresAt;
    }

    public void setTokenExpiresIn(int tokenExpiresIn) {
        this.tokenExpiresIn = tokenExpiresIn;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUseProfilePicture(boolean useProfilePicture) {
        this.useProfilePicture = useProfilePicture;
    }

    /**
     * Shares storage with setId, so a later setId call replaces this value and the reverse also
     * holds.
     */
    public void setUserId(long userId) {
        this.id = userId;
    }
}
