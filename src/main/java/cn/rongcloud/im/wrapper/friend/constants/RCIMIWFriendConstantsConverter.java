/*
 * Translates the wrapper's friend enums to and from the io.rong.imlib model enums, one static
 * method per direction and type. The class is never instantiated; callers use the static methods
 * directly. Most methods map a null or unrecognized input to a default constant instead of
 * throwing. The direction methods return one fixed value whatever they are given. Adding a
 * constant on either side means updating both matching switches here, or it silently falls to the
 * default branch.
 */
package cn.rongcloud.im.wrapper.friend.constants;

import io.rong.imlib.model.DirectionType;
import io.rong.imlib.model.FriendAddPermission;
import io.rong.imlib.model.FriendApplicationStatus;
import io.rong.imlib.model.FriendApplicationType;
import io.rong.imlib.model.FriendRelationType;
import io.rong.imlib.model.QueryFriendsDirectionType;

public final class RCIMIWFriendConstantsConverter {
    /**
     * Private so the class serves only as a holder of static conversion methods.
     */
    private RCIMIWFriendConstantsConverter() {
    }

    /**
     * Ignores its argument and always returns BOTH, even for null.
     */
    public static RCIMIWFriendType convertFromNativeDirectionType(DirectionType directionType) {
        return RCIMIWFriendType.BOTH;
    }

    /**
     * Always returns DirectionType.Both, whatever type is passed.
     */
    public static DirectionType convertToNativeDirectionType(RCIMIWFriendType type) {
        return DirectionType.Both;
    }

    /**
     * Always returns the Both query direction, so friend queries built from it never narrow by
     * direction.
     */
    public static QueryFriendsDirectionType convertToNativeQueryDirectionType(RCIMIWFriendType type) {
        return QueryFriendsDirectionType.Both;
    }

    /**
     * A null or unlisted native permission reads as NOT_SET.
     */
    public static RCIMIWFriendAllowType convertFromNativeFriendAddPermission(FriendAddPermission permission) {
        if (permission == null) return RCIMIWFriendAllowType.NOT_SET;

        switch (permission) {
            case Free:
                return RCIMIWFriendAllowType.FREE;
            case NeedVerify:
                return RCIMIWFriendAllowType.NEED_VERIFY;
            case NoOneAllowed:
                return RCIMIWFriendAllowType.NO_ONE_ALLOWED;
            default:
                return RCIMIWFriendAllowType.NOT_SET;
        }
    }

    /**
     * Unlike the other converters, this one returns null for both a null input and NOT_SET, so
     * callers must check for null before passing the result on.
     */
    public static FriendAddPermission convertToNativeFriendAddPermission(RCIMIWFriendAllowType type) {
        if (type == null) return null;
        switch (type) {
            case FREE:
                return FriendAddPermission.Free;
            case NEED_VERIFY:
                return FriendAddPermission.NeedVerify;
            case NO_ONE_ALLOWED:
                return FriendAddPermission.NoOneAllowed;
        }
        return null;
    }

    /**
     * Null and any unmatched native value, including None, read as NONE; BothWay maps to
     * IN_BOTH_FRIEND_LIST.
     */
    public static RCIMIWFriendRelationType convertFromNativeFriendRelationType(FriendRelationType type) {
        if (type == null) return RCIMIWFriendRelationType.NONE;

        switch (type) {
            case InMyFriendList:
                return RCIMIWFriendRelationType.IN_MY_FRIEND_LIST;
            case InOtherFriendList:
                return RCIMIWFriendRelationType.IN_OTHER_FRIEND_LIST;
            case BothWay:
                return RCIMIWFriendRelationType.IN_BOTH_FRIEND_LIST;
            default:
                return RCIMIWFriendRelationType.NONE;
        }
    }

    /**
     * Null falls back to None, so the result is never null.
     */
    public static FriendRelationType convertToNativeFriendRelationType(RCIMIWFriendRelationType type) {
        if (type == null) return FriendRelationType.None;

        switch (type) {
            case IN_MY_FRIEND_LIST:
                return FriendRelationType.InMyFriendList;
            case IN_OTHER_FRIEND_LIST:
                return FriendRelationType.InOtherFriendList;
            case IN_BOTH_FRIEND_LIST:
                return FriendRelationType.BothWay;
            case NONE:
                return FriendRelationType.None;
        }
        return FriendRelationType.None;
    }

    /**
     * Only Received maps to RECEIVED; null and everything else become SENT.
     */
    public static RCIMIWFriendApplicationType convertFromNativeFriendApplicationType(FriendApplicationType type) {
        if (type == null) return RCIMIWFriendApplicationType.SENT;

        switch (type) {
            case Received:
                return RCIMIWFriendApplicationType.RECEIVED;
            default:
                return RCIMIWFriendApplicationType.SENT;
        }
    }

    /**
     * Mirrors the method above: null and SENT both give Sent.
     */
    public static FriendApplicationType convertToNativeFriendApplicationType(RCIMIWFriendApplicationType type) {
        if (type == null) return FriendApplicationType.Sent;

        switch (type) {
            case RECEIVED:
                return FriendApplicationType.Received;
            default:
                return FriendApplicationType.Sent;
        }
    }

    /**
     * Null and UnHandled, plus any value not listed, read as UNHANDLED.
     */
    public static RCIMIWFriendApplicationStatus convertFromNativeFriendApplicationStatus(
            FriendApplicationStatus status) {
        if (status == null) return RCIMIWFriendApplicationStatus.UNHANDLED;

        switch (status) {
            case Accepted:
                return RCIMIWFriendApplicationStatus.ACCEPTED;
            case Refused:
                return RCIMIWFriendApplicationStatus.REFUSED;
            case Expired:
                return RCIMIWFriendApplicationStatus.EXPIRED;
            default:
                return RCIMIWFriendApplicationStatus.UNHANDLED;
        }
    }

    /**
     * Null gives UnHandled, so a missing status is sent to the native side as still pending.
     */
    public static FriendApplicationStatus convertToNativeFriendApplicationStatus(
            RCIMIWFriendApplicationStatus status) {
        if (status == null) return FriendApplicationStatus.UnHandled;

        switch (status) {
            case ACCEPTED:
                return FriendApplicationStatus.Accepted;
            case REFUSED:
                return FriendApplicationStatus.Refused;
            case EXPIRED:
                return FriendApplicationStatus.Expired;
            default:
                return FriendApplicationStatus.UnHandled;
        }
    }
}
