/*
 * Checks user IDs, ID lists, unique IDs and user profiles. Each check logs the first problem
 * through RCWrapperLog.logParamsError under the caller's tag and returns false. Two helpers log
 * callback calls and validation outcomes.
 */
package cn.rongcloud.im.wrapper.utils;

import cn.rongcloud.im.wrapper.userprofile.RCIMIWUserProfile;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 参数验证及回调日志工具类
 */
public class RCIMIWCallbackValidator {

    private static final String TAG = "RCIMIWCallbackValidator";

    /** userId 验证正则表达式：只允许字母、数字、下划线、横线，长度1-64 */
    private static final Pattern USER_ID_PATTERN = Pattern.compile("^[a-zA-Z0-9_-]{1,64}$");

    /** uniqueId 验证正则表达式：只允许字母、数字、下划线、横线、点，长度1-128 */
    private static final Pattern UNIQUE_ID_PATTERN = Pattern.compile("^[a-zA-Z0-9_.-]{1,128}$");

    /**
     * 验证用户ID
     * 
     * @param userId 用户ID
     * @param tag 日志标签
     * @return 是否有效
     */
    public static boolean isUserIdValid(String userId, String tag) {
        // Null and whitespace-only IDs are rejected here first, so they get a clearer message than
        // the regex failure would give.
        if (userId == null || userId.trim().isEmpty()) {
            RCWrapperLog.logParamsError(tag, "userId cannot be null or empty");
            return false;
        }

        // matches() must cover the whole string: "user_01" passes, while "user 01", "user.01" or a
        // 65-character ID fails.
        if (!USER_ID_PATTERN.matcher(userId).matches()) {
            RCWrapperLog.logParamsError(tag, "userId format is invalid: " + userId);
            return false;
        }

        return true;
    }

    /**
     * 验证用户ID列表
     * 
     * @param userIds 用户ID列表
     * @param tag 日志标签
     * @return 是否有效
     */
    public static boolean isUserIdsValid(List<String> userIds, String tag) {
        if (userIds == null || userIds.isEmpty()) {
            RCWrapperLog.logParamsError(tag, "userIds cannot be null or empty");
            return false;
        }

        // The 100-entry limit is checked before any element, so a 101-entry list is rejected
        // without validating a single ID.
        if (userIds.size() > 100) {
            RCWrapperLog.logParamsError(tag,
                    "userIds count cannot exceed 100, current: " + userIds.size());
            return false;
        }

        // Stops at the first bad entry, so only that entry's error is logged. A null entry fails
        // through the null/empty branch of isUserIdValid.
        for (String userId : userIds) {
            if (!isUserIdValid(userId, tag)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 验证唯一标识
     * 
     * @param uniqueId 唯一标识
     * @param tag 日志标签
     * @return 是否有效
     */
    public static boolean isUniqueIdValid(String uniqueId, String tag) {
        if (uniqueId == null || uniqueId.trim().isEmpty()) {
            RCWrapperLog.logParamsError(tag, "uniqueId cannot be null or empty");
            return false;
        }

        // Unlike a userId, a dot is allowed and up to 128 characters: "alice.w" passes here but
        // would fail isUserIdValid.
        if (!UNIQUE_ID_PATTERN.matcher(uniqueId).matches()) {
            RCWrapperLog.logParamsError(tag, "uniqueId format is invalid: " + uniqueId);
            return false;
        }

        return true;
    }


    /**
     * 验证用户资料
     * 
     * @param userProfile 用户资料
     * @param tag 日志标签
     * @return 是否有效
     */
    public static boolean isUserProfileValid(RCIMIWUserProfile userProfile, String tag) {
        if (userProfile == null) {
            RCWrapperLog.logParamsError(tag, "userProfile cannot be null");
            return false;
        }

        // Only the presence of userId is checked, not its format against USER_ID_PATTERN. No other
        // profile field is checked.
        if (userProfile.getUserId() == null || userProfile.getUserId().trim().isEmpty()) {
            RCWrapperLog.logParamsError(tag, "userProfile.userId cannot be null or empty");
            return false;
        }

        return true;
    }

    /**
     * 记录回调调用日志
     * 
     * @param tag 日志标签
     * @param callbackName 回调名称
     * @param success 回调结果描述
     */
    public static void logCallbackInvocation(String tag, String callbackName, String success) {
        // success is free text appended after the callback name under the "callback" category,
        // e.g. "onSuccess code=0".
        RCWrapperLog.logL(tag, "callback", callbackName + " " + success);
    }

    /**
     * 记录参数验证结果
     * 
     * @param tag 日志标签
     * @param paramName 参数名称
     * @param isValid 是否有效
     */
    public static void logParameterValidation(String tag, String paramName, boolean isValid) {
        // Passing checks go to the regular log under "param". Failures go through logParamsError,
        // the same path the validators use.
        if (isValid) {
            RCWrapperLog.logL(tag, "param", paramName + " validation passed");
        } else {
            RCWrapperLog.logParamsError(tag, "parameter " + paramName + " validation failed");
        }
    }
}
