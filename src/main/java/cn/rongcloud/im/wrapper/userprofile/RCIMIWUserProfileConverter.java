package cn.rongcloud.im.wrapper.userprofile;

import io.rong.imlib.model.UserProfile;
import io.rong.imlib.model.UserProfileVisibility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converter class for user profile related data types Provides bidirectional conversion between
 * RCIMIWUserProfile and UserProfile, as well as handling enum conversions
 */
public class RCIMIWUserProfileConverter {

    // ==================== RCIMIWUserProfile <-> UserProfile ====================

    /**
     * Convert native UserProfile to RCIMIWUserProfile
     *
     * @param nativeUserProfile The native UserProfile to be converted
     * @return RCIMIWUserProfile object, or null if input is null
     */
    public static RCIMIWUserProfile convertFromNativeUserProfile(UserProfile nativeUserProfile) {
        if (nativeUserProfile == null) {
            return null;
        }

        // userId, name and uniqueId are turned from null into "" so callers can rely on them being
        // non-null. portraitUri, email, birthday and location are passed on as they are, null
        // included.
        RCIMIWUserProfile rcimiwUserProfile = new RCIMIWUserProfile();
        rcimiwUserProfile.setUserId(
                nativeUserProfile.getUserId() != null ? nativeUserProfile.getUserId() : "");
        rcimiwUserProfile.setName(nativeUserProfile.getName() != null ? nativeUserProfile.getName() : "");
        rcimiwUserProfile.setPortraitUri(nativeUserProfile.getPortraitUri());
        rcimiwUserProfile.setUniqueId(
                nativeUserProfile.getUniqueId() != null ? nativeUserProfile.getUniqueId() : "");
        rcimiwUserProfile.setEmail(nativeUserProfile.getEmail());
        rcimiwUserProfile.setBirthday(nativeUserProfile.getBirthday());
        // The native gender is an int code. Codes other than 1 and 2 come out as UNKNOWN, for
        // example 5 gives UNKNOWN.
        rcimiwUserProfile.setGender(convertFromNativeUserGender(nativeUserProfile.getGender()));
        rcimiwUserProfile.setLocation(nativeUserProfile.getLocation());
        rcimiwUserProfile.setRole(nativeUserProfile.getRole());
        rcimiwUserProfile.setLevel(nativeUserProfile.getLevel());
        // The extension map is passed through without conversion.
        rcimiwUserProfile.setUserExtProfile(nativeUserProfile.getUserExtProfile());

        return rcimiwUserProfile;
    }

    /**
     * Convert RCIMIWUserProfile to native UserProfile
     *
     * @param rcimiwUserProfile The RCIMIWUserProfile to be converted
     * @return UserProfile object, or null if input is null
     */
    public static UserProfile convertToNativeUserProfile(RCIMIWUserProfile rcimiwUserProfile) {
        if (rcimiwUserProfile == null) {
            return null;
        }

        UserProfile nativeUserProfile = new UserProfile();
        // Unlike the opposite direction, null strings are not replaced with "" here; they reach
        // the native object as null.
        nativeUserProfile.setUserId(rcimiwUserProfile.getUserId());
        nativeUserProfile.setName(rcimiwUserProfile.getName());
        nativeUserProfile.setPortraitUri(rcimiwUserProfile.getPortraitUri());
        nativeUserProfile.setUniqueId(rcimiwUserProfile.getUniqueId());
        nativeUserProfile.setEmail(rcimiwUserProfile.getEmail());
        nativeUserProfile.setBirthday(rcimiwUserProfile.getBirthday());
        // A null gender becomes native code 0.
        nativeUserProfile.setGender(convertToNativeUserGender(rcimiwUserProfile.getGender()));
        nativeUserProfile.setLocation(rcimiwUserProfile.getLocation());
        nativeUserProfile.setRole(rcimiwUserProfile.getRole());
        nativeUserProfile.setLevel(rcimiwUserProfile.getLevel());
        Map<String, String> userExtProfile = rcimiwUserProfile.getUserExtProfile();
        // A null map leaves the native field at whatever UserProfile's constructor set.
        if (userExtProfile != null) {
            // userExtProfile only supports HashMap
            HashMap<String, String> userExtProfileMap;
            // A HashMap is handed on without copying it here. Any other Map type, such as a
            // TreeMap or an unmodifiable view, is copied into a new HashMap, and any ordering it
            // had is lost.
            if (userExtProfile instanceof HashMap) {
                userExtProfileMap = (HashMap<String, String>) userExtProfile;
            } else {
                userExtProfileMap = new HashMap<>(userExtProfile);
            }
            nativeUserProfile.setUserExtProfile(userExtProfileMap);
        }
        return nativeUserProfile;
    }

    /**
     * Convert a list of native UserProfiles to RCIMIWUserProfiles
     *
     * @param nativeUserProfiles The native UserProfiles to be converted
     * @return List of RCIMIWUserProfile, or null if input is null
     */
    public static List<RCIMIWUserProfile> convertFromNativeUserProfiles(
            List<UserProfile> nativeUserProfiles) {
        if (nativeUserProfiles == null) {
            return null;
        }

        // Null elements are skipped, so the result can be shorter than the input and indexes need
        // not line up.
        List<RCIMIWUserProfile> rcimiwUserProfiles = new ArrayList<>();
        for (UserProfile nativeUserProfile : nativeUserProfiles) {
            RCIMIWUserProfile rcimiwUserProfile = convertFromNativeUserProfile(nativeUserProfile);
            if (rcimiwUserProfile != null) {
                rcimiwUserProfiles.add(rcimiwUserProfile);
            }
        }

        return rcimiwUserProfiles;
    }

    // ==================== Enum Convert Methods (no int conversion) ====================

    /**
     * Convert native UserProfileVisibility to RCIMIWUserProfileVisibility
     *
     * @param nativeVisibility The native UserProfileVisibility to be converted
     * @return RCIMIWUserProfileVisibility
     */
    public static RCIMIWUserProfileVisibility convertFromNativeUserProfileVisibility(
            UserProfileVisibility nativeVisibility){
        // Null, and any native constant not listed below, maps to NOT_SET rather than throwing.
        if (nativeVisibility == null) {
            return RCIMIWUserProfileVisibility.NOT_SET;
        }

        switch (nativeVisibility) {
            case NotSet:
                return RCIMIWUserProfileVisibility.NOT_SET;
            case Invisible:
                return RCIMIWUserProfileVisibility.INVISIBLE;
            case Everyone:
                return RCIMIWUserProfileVisibility.EVERYONE;
            case FriendVisible:
                return RCIMIWUserProfileVisibility.FRIEND_VISIBLE;
            default:
                return RCIMIWUserProfileVisibility.NOT_SET;
        }
    }

    /**
     * Convert RCIMIWUserProfileVisibility to native UserProfileVisibility
     *
     * @param rcimiwVisibility The RCIMIWUserProfileVisibility to be converted
     * @return UserProfileVisibility
     */
    public static UserProfileVisibility convertToNativeUserProfileVisibility(
            RCIMIWUserProfileVisibility rcimiwVisibility) {
        // Null, and any wrapper constant not listed below, maps to NotSet.
        if (rcimiwVisibility == null) {
            return UserProfileVisibility.NotSet;
        }

        switch (rcimiwVisibility) {
            case NOT_SET:
                return UserProfileVisibility.NotSet;
            case INVISIBLE:
                return UserProfileVisibility.Invisible;
            case EVERYONE:
                return UserProfileVisibility.Everyone;
            case FRIEND_VISIBLE:
                return UserProfileVisibility.FriendVisible;
            default:
                return UserProfileVisibility.NotSet;
        }
    }

    /**
     * Convert native UserProfile.UserGender (int) to RCIMIWUserGender
     *
     * @param nativeGender The native UserGender to be converted (0 unknown, 1 male, 2 female)
     * @return RCIMIWUserGender
     */
    public static RCIMIWUserGender convertFromNativeUserGender(int nativeGender) {
        // 0 and every code outside 1..2 read as UNKNOWN, for example -1 or 3.
        switch (nativeGender) {
            case 2:
                return RCIMIWUserGender.FEMALE;
            case 1:
                return RCIMIWUserGender.MALE;
            case 0:
            default:
                return RCIMIWUserGender.UNKNOWN;
        }
    }

    /**
     * Convert RCIMIWUserGender to native UserProfile.UserGender (int)
     *
     * @param rcimiwGender The RCIMIWUserGender to be converted
     * @return native UserGender int value (0 unknown, 1 male, 2 female)
     */
    public static int convertToNativeUserGender(RCIMIWUserGender rcimiwGender) {
        // Null is treated like UNKNOWN and gives 0.
        if (rcimiwGender == null) {
            return 0;
        }

        switch (rcimiwGender) {
            case MALE:
                return 1;
            case FEMALE:
                return 2;
            case UNKNOWN:
            default:
                return 0;
        }
    }

    // ==================== Enum Convert Methods (int conversion) ====================

    /**
     * Convert native UserProfileVisibility to int
     *
     * @param nativeVisibility The native UserProfileVisibility to be converted
     * @return int value corresponding to RCIMIWUserProfileVisibility
     */
    public static int convertFromNativeUserProfileVisibilityToInt(
            UserProfileVisibility nativeVisibility) {
        // The result is the wrapper enum's value: NotSet gives 0, Invisible 1, Everyone 2 and
        // FriendVisible 3.
        return convertFromNativeUserProfileVisibility(nativeVisibility).getValue();
    }

    /**
     * Convert native UserGender (int) to int value corresponding to RCIMIWUserGender
     *
     * @param nativeGender The native UserGender to be converted
     * @return int value corresponding to RCIMIWUserGender
     */
    public static int convertFromNativeUserGenderToInt(int nativeGender) {
        return convertFromNativeUserGender(nativeGender).getValue();
    }

    /**
     * Convert int value to native UserGender (int)
     *
     * @param genderValue The int value representing RCIMIWUserGender
     * @return native UserGender int value
     */
    public static int convertIntToNativeUserGender(int genderValue) {
        // The int is read as a wrapper gender value first, then mapped to the native code.
        RCIMIWUserGender gender = RCIMIWUserGender.valueOf(genderValue);
        return convertToNativeUserGender(gender);
    }

    // ==================== Map Convert Methods ====================

    /**
     * Convert RCIMIWUserProfile to Map
     *
     * @param rcimiwUserProfile The RCIMIWUserProfile to be converted
     * @return Map representation of the user profile
     */
    public static Map<String, Object> convertUserProfileToMap(RCIMIWUserProfile rcimiwUserProfile) {
        if (rcimiwUserProfile == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        // The same three string fields fall back to "" as in convertFromNativeUserProfile.
        map.put("userId", rcimiwUserProfile.getUserId() != null ? rcimiwUserProfile.getUserId() : "");
        map.put("name", rcimiwUserProfile.getName() != null ? rcimiwUserProfile.getName() : "");
        map.put("portraitUri", rcimiwUserProfile.getPortraitUri());
        map.put("uniqueId", rcimiwUserProfile.getUniqueId() != null ? rcimiwUserProfile.getUniqueId() : "");
        map.put("email", rcimiwUserProfile.getEmail());
        map.put("birthday", rcimiwUserProfile.getBirthday());
        // Gender is stored as an Integer so that convertUserProfileFromMap's instanceof Integer
        // check reads it back.
        map.put("gender", rcimiwUserProfile.getGender().getValue());
        map.put("location", rcimiwUserProfile.getLocation());
        map.put("role", rcimiwUserProfile.getRole());
        map.put("level", rcimiwUserProfile.getLevel());
        // The extension map is put in as the same object, not copied.
        map.put("userExtProfile", rcimiwUserProfile.getUserExtProfile());
        return map;
    }

    /**
     * This is the reverse of convertUserProfileToMap; a null map gives null. Missing string keys
     * become null, with no "" fallback. Gender, role and level are only taken when stored as
     * Integer.
     */
    public static RCIMIWUserProfile convertUserProfileFromMap(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        RCIMIWUserProfile rcimiwUserProfile = new RCIMIWUserProfile();
        rcimiwUserProfile.setUserId((String) map.get("userId"));
        rcimiwUserProfile.setName((String) map.get("name"));
        rcimiwUserProfile.setPortraitUri((String) map.get("portraitUri"));
        rcimiwUserProfile.setUniqueId((String) map.get("uniqueId"));
        rcimiwUserProfile.setEmail((String) map.get("email"));
        rcimiwUserProfile.setBirthday((String) map.get("birthday"));
        Object genderObj = map.get("gender");
        // Only Integer is accepted; a Long or Double under "gender" gives UNKNOWN.
        if (genderObj instanceof Integer) {
            rcimiwUserProfile.setGender(RCIMIWUserGender.valueOf((Integer) genderObj));
        } else {
            rcimiwUserProfile.setGender(RCIMIWUserGender.UNKNOWN);
        }
        rcimiwUserProfile.setLocation((String) map.get("location"));
        Object roleObj = map.get("role");
        // A missing or non-Integer role or level is not set, so the profile keeps its constructor
        // default. For example, a Long 3L for "level" is ignored.
        if (roleObj instanceof Integer) {
            rcimiwUserProfile.setRole((Integer) roleObj);
        }
        Object levelObj = map.get("level");
        if (levelObj instanceof Integer) {
            rcimiwUserProfile.setLevel((Integer) levelObj);
        }
        // The cast is unchecked: keys and values are not verified to be Strings here.
        @SuppressWarnings("unchecked")
        Map<String, String> userExtProfile = (Map<String, String>) map.get("userExtProfile");
        rcimiwUserProfile.setUserExtProfile(userExtProfile);
        return rcimiwUserProfile;
    }

    /**
     * Convert List<RCIMIWUserProfile> to List<Map<String, Object>>
     *
     * @param rcimiwUserProfiles List of RCIMIWUserProfile to be converted
     * @return List of Map<String, Object> representing the user profiles, or null if input is null
     */
    public static List<Map<String, Object>> convertUserProfileListToMaps(
            List<RCIMIWUserProfile> rcimiwUserProfiles) {
        if (rcimiwUserProfiles == null) {
            return null;
        }
        // Null profiles are dropped, so the result can be shorter than the input.
        List<Map<String, Object>> maps = new ArrayList<>();
        for (RCIMIWUserProfile profile : rcimiwUserProfiles) {
            Map<String, Object> map = convertUserProfileToMap(profile);
            if (map != null) {
                maps.add(map);
            }
        }

        return maps;
    }

    /**
     * Convert List<Map<String, Object>> to List<RCIMIWUserProfile>
     *
     * @param mapList List of Map representing user profiles
     * @return List of RCIMIWUserProfile, or null if input is null
     */
    public static List<RCIMIWUserProfile> convertUserProfileListFromMaps(
            List<Map<String, Object>> mapList) {
        if (mapList == null) {
            return null;
        }

        // Null maps are dropped, so the result can be shorter than the input.
        List<RCIMIWUserProfile> rcimiwUserProfiles = new ArrayList<>();
        for (Map<String, Object> map : mapList) {
            RCIMIWUserProfile profile = convertUserProfileFromMap(map);
            if (profile != null) {
                rcimiwUserProfiles.add(profile);
            }
        }

        return rcimiwUserProfiles;
    }
}
