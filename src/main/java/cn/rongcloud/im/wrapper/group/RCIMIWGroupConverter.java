/*
 * Converts group data between three forms: the wrapper's RCIMIW model objects, the io.rong.imlib
 * model objects, and string-keyed maps. Overloads of the same method name pick the direction by
 * parameter type. Enum-like fields between the two object forms go through
 * RCIMIWGroupConstantsConverter, while map input picks enum constants by their ordinal position.
 * All methods are static, keep no state and can be called in any order. Each method except
 * convertPagingQueryResult returns null when given null.
 */
package cn.rongcloud.im.wrapper.group;

import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupConstantsConverter;
import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupInviteHandlePermission;
import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupJoinPermission;
import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupMemberInfoEditPermission;
import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupMemberRole;
import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupOperationPermission;

import io.rong.imlib.model.FollowInfo;
import io.rong.imlib.model.GroupApplicationInfo;
import io.rong.imlib.model.GroupInfo;
import io.rong.imlib.model.GroupMemberInfo;
import io.rong.imlib.model.PagingQueryOption;
import io.rong.imlib.model.QuitGroupConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RCIMIWGroupConverter {
    /**
     * Builds an imlib GroupInfo from a wrapper group. Each reference field is copied only when
     * non-null, so a partly filled wrapper leaves the new GroupInfo's own defaults in place for
     * the missing fields. Permissions and role are mapped through the constants converter. Group
     * status and its update time are not carried in this direction, although the reverse overload
     * reads them.
     */
    public static GroupInfo convertGroupInfo(RCIMIWGroupInfo groupInfo) {
        if (groupInfo == null) {
            return null;
        }
        GroupInfo pbGroupInfo = new GroupInfo();
        if (groupInfo.getGroupId() != null) {
            pbGroupInfo.setGroupId(groupInfo.getGroupId());
        }
        if (groupInfo.getGroupName() != null) {
            pbGroupInfo.setGroupName(groupInfo.getGroupName());
        }
        if (groupInfo.getPortraitUri() != null) {
            pbGroupInfo.setPortraitUri(groupInfo.getPortraitUri());
        }
        if (groupInfo.getIntroduction() != null) {
            pbGroupInfo.setIntroduction(groupInfo.getIntroduction());
        }
        if (groupInfo.getNotice() != null) {
            pbGroupInfo.setNotice(groupInfo.getNotice());
        }
        if (groupInfo.getJoinPermission() != null) {
            pbGroupInfo.setJoinPermission(
                    RCIMIWGroupConstantsConverter.convertJoinPermission(groupInfo.getJoinPermission()));
        }
        if (groupInfo.getRemoveMemberPermission() != null) {
            pbGroupInfo.setRemoveMemberPermission(
                    RCIMIWGroupConstantsConverter.convertOperationPermission(groupInfo.getRemoveMemberPermission()));
        }
        if (groupInfo.getInvitePermission() != null) {
            pbGroupInfo.setInvitePermission(
                    RCIMIWGroupConstantsConverter.convertOperationPermission(groupInfo.getInvitePermission()));
        }
        if (groupInfo.getInviteHandlePermission() != null) {
            pbGroupInfo.setInviteHandlePermission(RCIMIWGroupConstantsConverter
                    .convertInviteHandlePermission(groupInfo.getInviteHandlePermission()));
        }
        if (groupInfo.getGroupInfoEditPermission() != null) {
            pbGroupInfo.setGroupInfoEditPermission(RCIMIWGroupConstantsConverter
                    .convertOperationPermission(groupInfo.getGroupInfoEditPermission()));
        }
        if (groupInfo.getMemberInfoEditPermission() != null) {
            pbGroupInfo.setMemberInfoEditPermission(RCIMIWGroupConstantsConverter
                    .convertMemberInfoEditPermission(groupInfo.getMemberInfoEditPermission()));
        }
        if (groupInfo.getExtProfile() != null) {
            pbGroupInfo.setExtProfile(groupInfo.getExtProfile());
        }
        if (groupInfo.getCreatorId() != null) {
            pbGroupInfo.setCreatorId(groupInfo.getCreatorId());
        }
        if (groupInfo.getOwnerId() != null) {
            pbGroupInfo.setOwnerId(groupInfo.getOwnerId());
        }
        // Create time, member count and joined time are copied without a null check, so whatever
        // the wrapper holds replaces the defaults, zero included.
        pbGroupInfo.setCreateTime(groupInfo.getCreateTime());
        pbGroupInfo.setMembersCount(groupInfo.getMembersCount());
        if (groupInfo.getRemark() != null) {
            pbGroupInfo.setRemark(groupInfo.getRemark());
        }
        pbGroupInfo.setJoinedTime(groupInfo.getJoinedTime());
        if (groupInfo.getRole() != null) {
            pbGroupInfo.setRole(RCIMIWGroupConstantsConverter.convertMemberRole(groupInfo.getRole()));
        }
        return pbGroupInfo;
    }

    /**
     * Builds a wrapper group from an imlib GroupInfo through the all-arguments constructor. The
     * argument order must match that constructor's parameter order exactly: strings first, then
     * the permissions, then creator, owner and remark, then the times and count, role, status and
     * status time. Unlike the reverse overload, fields are passed without null checks, so null
     * values go straight to the constants converter and the constructor.
     */
    public static RCIMIWGroupInfo convertGroupInfo(GroupInfo pbGroupInfo) {
        if (pbGroupInfo == null) {
            return null;
        }
        return new RCIMIWGroupInfo(
                pbGroupInfo.getGroupId(),
                pbGroupInfo.getGroupName(),
                pbGroupInfo.getPortraitUri(),
                pbGroupInfo.getIntroduction(),
                pbGroupInfo.getNotice(),
                pbGroupInfo.getExtProfile(),
                RCIMIWGroupConstantsConverter.convertJoinPermission(pbGroupInfo.getJoinPermission()),
                RCIMIWGroupConstantsConverter.convertOperationPermission(pbGroupInfo.getRemoveMemberPermission()),
                RCIMIWGroupConstantsConverter.convertOperationPermission(pbGroupInfo.getInvitePermission()),
                RCIMIWGroupConstantsConverter.convertInviteHandlePermission(pbGroupInfo.getInviteHandlePermission()),
                RCIMIWGroupConstantsConverter.convertOperationPermission(pbGroupInfo.getGroupInfoEditPermission()),
                RCIMIWGroupConstantsConverter.convertMemberInfoEditPermission(
                        pbGroupInfo.getMemberInfoEditPermission()),
                pbGroupInfo.getCreatorId(),
                pbGroupInfo.getOwnerId(),
                pbGroupInfo.getRemark(),
                pbGroupInfo.getCreateTime(),
                pbGroupInfo.getMembersCount(),
                pbGroupInfo.getJoinedTime(),
                RCIMIWGroupConstantsConverter.convertMemberRole(pbGroupInfo.getRole()),
                RCIMIWGroupConstantsConverter.convertGroupStatus(pbGroupInfo.getGroupStatus()),
                pbGroupInfo.getGroupStatusUpdateTime());
    }

    /**
     * Returns the value as an int only when it is a Number. A missing key, a Java null, the
     * JSONObject.NULL marker or a non-numeric value such as the string "1" all yield null. A
     * Double is truncated by intValue, so 2.7 becomes 2.
     */
    private static Integer getIntValueFromMap(Map<String, Object> map, String key) {
        Object value = map.get(key);
        if (value != JSONObject.NULL && value instanceof Number) {
            return ((Number) value).intValue();
        }
        return null;
    }

    /**
     * Reads a wrapper group from a map, typically decoded JSON. String fields are cast directly,
     * so a non-String value throws ClassCastException, and extProfile must be a HashMap. Only the
     * id, text, extProfile and permission keys are read. Creator, owner, remark, times, count and
     * role are left at the new object's defaults.
     */
    public static RCIMIWGroupInfo convertGroupInfo(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        RCIMIWGroupInfo info = new RCIMIWGroupInfo();
        if (map.get("groupId") != null) {
            info.setGroupId((String) map.get("groupId"));
        }
        if (map.get("groupName") != null) {
            info.setGroupName((String) map.get("groupName"));
        }
        if (map.get("portraitUri") != null) {
            info.setPortraitUri((String) map.get("portraitUri"));
        }
        if (map.get("introduction") != null) {
            info.setIntroduction((String) map.get("introduction"));
        }
        if (map.get("notice") != null) {
            info.setNotice((String) map.get("notice"));
        }
        if (map.get("extProfile") != null) {
            info.setExtProfile((HashMap) map.get("extProfile"));
        }

        // Each permission is chosen by ordinal. A value of 1 selects values()[1], the second
        // declared constant. A value outside 0 to length minus 1 throws
        // ArrayIndexOutOfBoundsException. The enum declaration order must therefore match the
        // numbers the map's producer sends. The helper filters out non-numbers before the cast.
        if (getIntValueFromMap(map, "joinPermission") != null) {
            info.setJoinPermission(RCIMIWGroupJoinPermission.values()[((Number) map.get("joinPermission")).intValue()]);
        }
        if (getIntValueFromMap(map, "removeMemberPermission") != null) {
            info.setRemoveMemberPermission(
                    RCIMIWGroupOperationPermission.values()[((Number) map.get("removeMemberPermission")).intValue()]);
        }
        if (getIntValueFromMap(map, "invitePermission") != null) {
            info.setInvitePermission(
                    RCIMIWGroupOperationPermission.values()[((Number) map.get("invitePermission")).intValue()]);
        }
        if (getIntValueFromMap(map, "inviteHandlePermission") != null) {
            info.setInviteHandlePermission(RCIMIWGroupInviteHandlePermission
                    .values()[((Number) map.get("inviteHandlePermission")).intValue()]);
        }
        if (getIntValueFromMap(map, "groupInfoEditPermission") != null) {
            info.setGroupInfoEditPermission(RCIMIWGroupOperationPermission
                    .values()[((Number) map.get("groupInfoEditPermission")).intValue()]);
        }
        if (getIntValueFromMap(map, "memberInfoEditPermission") != null) {
            info.setMemberInfoEditPermission(RCIMIWGroupMemberInfoEditPermission
                    .values()[((Number) map.get("memberInfoEditPermission")).intValue()]);
        }

        return info;
    }

    /**
     * Map serialization is delegated entirely to the model's own toMap. Only the null guard is
     * added here.
     */
    public static Map<String, Object> convertGroupInfoToMap(RCIMIWGroupInfo groupInfo) {
        if (groupInfo == null) {
            return null;
        }
        return groupInfo.toMap();
    }

    public static Map<String, Object> convertGroupMemberInfoToMap(RCIMIWGroupMemberInfo groupMemberInfo) {
        if (groupMemberInfo == null) {
            return null;
        }
        return groupMemberInfo.toMap();
    }

    /**
     * The three flags are passed positionally to the imlib constructor in the order mute status,
     * allow list, follow. Swapping them would silently flip the wrong cleanup options.
     */
    public static QuitGroupConfig convertQuitGroupConfig(RCIMIWQuitGroupConfig quitGroupConfig) {
        if (quitGroupConfig == null) {
            return null;
        }
        return new QuitGroupConfig(
                quitGroupConfig.isRemoveMuteStatus(),
                quitGroupConfig.isRemoveWhiteList(),
                quitGroupConfig.isRemoveFollow());
    }

    /**
     * Copies the three cleanup flags one by one from the imlib config into a new wrapper config.
     */
    public static RCIMIWQuitGroupConfig convertQuitGroupConfig(QuitGroupConfig pbQuitGroupConfig) {
        if (pbQuitGroupConfig == null) {
            return null;
        }
        RCIMIWQuitGroupConfig quitGroupConfig = new RCIMIWQuitGroupConfig();
        quitGroupConfig.setRemoveMuteStatus(pbQuitGroupConfig.isRemoveMuteStatus());
        quitGroupConfig.setRemoveWhiteList(pbQuitGroupConfig.isRemoveWhiteList());
        quitGroupConfig.setRemoveFollow(pbQuitGroupConfig.isRemoveFollow());
        return quitGroupConfig;
    }

    /**
     * Each flag is set only when its key is present. Absent keys keep whatever a freshly
     * constructed RCIMIWQuitGroupConfig defaults to. A present value must be a Boolean or the cast
     * throws.
     */
    public static RCIMIWQuitGroupConfig convertQuitGroupConfig(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        RCIMIWQuitGroupConfig config = new RCIMIWQuitGroupConfig();
        if (map.get("removeMuteStatus") != null) {
            config.setRemoveMuteStatus((Boolean) map.get("removeMuteStatus"));
        }
        if (map.get("removeWhiteList") != null) {
            config.setRemoveWhiteList((Boolean) map.get("removeWhiteList"));
        }
        if (map.get("removeFollow") != null) {
            config.setRemoveFollow((Boolean) map.get("removeFollow"));
        }
        return config;
    }

    /**
     * Unlike the group conversion, every field is copied unconditionally, nulls included. The role
     * is mapped through the constants converter.
     */
    public static GroupMemberInfo convertGroupMemberInfo(RCIMIWGroupMemberInfo info) {
        if (info == null) {
            return null;
        }
        GroupMemberInfo pbInfo = new GroupMemberInfo();
        pbInfo.setUserId(info.getUserId());
        pbInfo.setName(info.getName());
        pbInfo.setPortraitUri(info.getPortraitUri());
        pbInfo.setNickname(info.getNickname());
        pbInfo.setExtra(info.getExtra());
        pbInfo.setRole(RCIMIWGroupConstantsConverter.convertMemberRole(info.getRole()));
        pbInfo.setJoinedTime(info.getJoinedTime());
        return pbInfo;
    }

    /**
     * Mirror of the previous method. It is also reused for the nested members of group application
     * info, which is why it must tolerate a null argument.
     */
    public static RCIMIWGroupMemberInfo convertGroupMemberInfo(GroupMemberInfo pbGroupMemberInfo) {
        if (pbGroupMemberInfo == null) {
            return null;
        }
        RCIMIWGroupMemberInfo info = new RCIMIWGroupMemberInfo();
        info.setUserId(pbGroupMemberInfo.getUserId());
        info.setName(pbGroupMemberInfo.getName());
        info.setPortraitUri(pbGroupMemberInfo.getPortraitUri());
        info.setNickname(pbGroupMemberInfo.getNickname());
        info.setExtra(pbGroupMemberInfo.getExtra());
        info.setRole(RCIMIWGroupConstantsConverter.convertMemberRole(pbGroupMemberInfo.getRole()));
        info.setJoinedTime(pbGroupMemberInfo.getJoinedTime());
        return info;
    }

    /**
     * The string fields follow the same presence-then-cast pattern as the group map conversion.
     * The role is chosen by ordinal, with the same ordering requirement and out-of-range
     * exception.
     */
    public static RCIMIWGroupMemberInfo convertGroupMemberInfo(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        RCIMIWGroupMemberInfo info = new RCIMIWGroupMemberInfo();
        if (map.get("userId") != null) {
            info.setUserId((String) map.get("userId"));
        }
        if (map.get("name") != null) {
            info.setName((String) map.get("name"));
        }
        if (map.get("portraitUri") != null) {
            info.setPortraitUri((String) map.get("portraitUri"));
        }
        if (map.get("nickname") != null) {
            info.setNickname((String) map.get("nickname"));
        }
        if (map.get("extra") != null) {
            info.setExtra((String) map.get("extra"));
        }

        if (map.get("role") != null) {
            info.setRole(RCIMIWGroupMemberRole.values()[((Number) map.get("role")).intValue()]);
        }
        // longValue accepts any Number, so an Integer timestamp from a small JSON value or a
        // Double both work. For example, 1.5E12 becomes 1500000000000.
        if (map.get("joinedTime") != null) {
            info.setJoinedTime(((Number) map.get("joinedTime")).longValue());
        }

        return info;
    }

    /**
     * Copies the token, count and order flag straight across with no validation, so a null token
     * or a zero count reaches the imlib option unchanged.
     */
    public static PagingQueryOption convertPagingQueryOption(RCIMIWPagingQueryOption pagingQueryOption) {
        if (pagingQueryOption == null) {
            return null;
        }
        PagingQueryOption pbQueryOption = new PagingQueryOption();
        pbQueryOption.setPageToken(pagingQueryOption.getPageToken());
        pbQueryOption.setCount(pagingQueryOption.getCount());
        pbQueryOption.setOrder(pagingQueryOption.isOrder());
        return pbQueryOption;
    }

    /**
     * The count goes through Number.intValue, so a Long 20 or a Double 20.0 both give 20. Values
     * beyond the int range wrap. The order flag must be a Boolean.
     */
    public static RCIMIWPagingQueryOption convertPagingQueryOption(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        RCIMIWPagingQueryOption pagingQueryOption = new RCIMIWPagingQueryOption();
        if (map.get("pageToken") != null) {
            pagingQueryOption.setPageToken((String) map.get("pageToken"));
        }
        if (map.get("count") != null) {
            pagingQueryOption.setCount(((Number) map.get("count")).intValue());
        }
        if (map.get("order") != null) {
            pagingQueryOption.setOrder((Boolean) map.get("order"));
        }
        return pagingQueryOption;
    }

    /**
     * Delegates to the result's toMap with no null guard of its own.
     */
    public static Map<String, Object> convertPagingQueryResult(RCIMIWPagingQueryResult pagingQueryResult) {
        return pagingQueryResult.toMap();
    }

    /**
     * The join member, inviter and operator are each converted with the member overload, which
     * returns null for a missing member. A missing inviter or operator therefore ends up as null
     * in the wrapper. Status, direction and type are mapped through the constants converter. The
     * time and reason are copied as they are.
     */
    public static RCIMIWGroupApplicationInfo convertGroupApplicationInfo(GroupApplicationInfo pbGroupApplicationInfo) {
        if (pbGroupApplicationInfo == null) {
            return null;
        }
        RCIMIWGroupApplicationInfo groupApplicationInfo = new RCIMIWGroupApplicationInfo();
        groupApplicationInfo.setGroupId(pbGroupApplicationInfo.getGroupId());
        groupApplicationInfo.setJoinMemberInfo(convertGroupMemberInfo(pbGroupApplicationInfo.getJoinMemberInfo()));
        groupApplicationInfo.setInviterInfo(convertGroupMemberInfo(pbGroupApplicationInfo.getInviterInfo()));
        groupApplicationInfo.setOperatorInfo(convertGroupMemberInfo(pbGroupApplicationInfo.getOperatorInfo()));
        groupApplicationInfo.setStatus(
                RCIMIWGroupConstantsConverter.convertGroupApplicationStatus(pbGroupApplicationInfo.getStatus()));
        groupApplicationInfo.setDirection(
                RCIMIWGroupConstantsConverter.convertGroupApplicationDirection(pbGroupApplicationInfo.getDirection()));
        groupApplicationInfo.setType(
                RCIMIWGroupConstantsConverter.convertGroupApplicationType(pbGroupApplicationInfo.getType()));
        groupApplicationInfo.setOperationTime(pbGroupApplicationInfo.getOperationTime());
        groupApplicationInfo.setReason(pbGroupApplicationInfo.getReason());
        return groupApplicationInfo;
    }

    /**
     * The nested members are serialized by the application info's own toMap, not by
     * convertGroupMemberInfoToMap here.
     */
    public static Map<String, Object> convertGroupApplicationInfo(
            RCIMIWGroupApplicationInfo rcimIWGroupApplicationInfo) {
        if (rcimIWGroupApplicationInfo == null) {
            return null;
        }

        return rcimIWGroupApplicationInfo.toMap();
    }

    public static Map<String, Object> convertFollowInfo(RCIMIWFollowInfo followInfo) {
        if (followInfo == null) {
            return null;
        }
        return followInfo.toMap();
    }

    /**
     * Only the user id and the follow time are carried into the wrapper object.
     */
    public static RCIMIWFollowInfo convertFollowInfo(FollowInfo followInfo) {
        if (followInfo == null) {
            return null;
        }
        return new RCIMIWFollowInfo(followInfo.getUserId(), followInfo.getTime());
    }
}
