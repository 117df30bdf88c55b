/*
 * Holds a group's profile, its permission settings and the current user's membership data, and
 * turns them into a string-keyed map through toMap. With no update keys set, the map carries every
 * field. After setUpdateKeys with a non-empty list, the map carries only groupId and the fields
 * those keys name. Each key's string value is translated through getGroupInfoKeyMap to a field
 * name, and getPropertyValue then reads that field by reflection. On both paths, enum fields are
 * written as their ordinal numbers, so the declaration order of the RCIMIW enums decides the
 * numbers in the map.
 */
package cn.rongcloud.im.wrapper.group;

import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupInviteHandlePermission;
import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupJoinPermission;
import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupMemberInfoEditPermission;
import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupMemberRole;
import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupOperationPermission;
import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupStatus;

import io.rong.imlib.model.GroupInfoKeys;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RCIMIWGroupInfo {

  /**
   * Filter for toMap: null or empty means write every field, otherwise write only groupId and the
   * fields mapped from these keys. Neither constructor sets it; only setUpdateKeys does.
   */
  private List<GroupInfoKeys> updateKeys;

  /**
   * 群组ID
   */
  private String groupId;

  /**
   * 群名称
   */
  private String groupName;

  /**
   * 群头像URI
   */
  private String portraitUri;

  /**
   * 群简介
   */
  private String introduction;

  /**
   * 群公告
   */
  private String notice;

  /**
   * 群扩展信息
   */
  private HashMap<String, String> extProfile;

  /**
   * 加群权限
   */
  private RCIMIWGroupJoinPermission joinPermission;

  /**
   * 移除群成员权限
   */
  private RCIMIWGroupOperationPermission removeMemberPermission;

  /**
   * 邀请群成员权限
   */
  private RCIMIWGroupOperationPermission invitePermission;

  /**
   * 审批入群邀请权限
   */
  private RCIMIWGroupInviteHandlePermission inviteHandlePermission;

  /**
   * 编辑群信息权限
   */
  private RCIMIWGroupOperationPermission groupInfoEditPermission;

  /**
   * 编辑群成员信息权限
   */
  private RCIMIWGroupMemberInfoEditPermission memberInfoEditPermission;

  /**
   * 群创建者ID
   */
  private String creatorId;

  /**
   * 群主ID
   */
  private String ownerId;

  /**
   * 群备注
   */
  private String remark;

  /**
   * 群创建时间
   */
  private long createTime;

  /**
   * 群成员数量
   */
  private int membersCount;

  /**
   * 当前用户加群时间
   */
  private long joinedTime;

  /**
   * 当前用户角色
   */
  private RCIMIWGroupMemberRole role;

  /**
   * 群状态
   */
  private RCIMIWGroupStatus groupStatus;

  /**
   * 群状态变更时间
   */
  private long groupStatusUpdateTime;

  /**
   * Leaves every reference field null and every number 0. A toMap call without update keys then
   * writes null strings and zero times, and leaves out the enum entries, which are skipped when
   * null.
   */
  public RCIMIWGroupInfo(){}
  /**
   * Stores each argument as given, keeping the extProfile reference itself. creatorId, ownerId,
   * remark, createTime, membersCount, joinedTime, role, groupStatus and groupStatusUpdateTime have
   * no setters, so this constructor is the only way to give them values.
   */
  public RCIMIWGroupInfo(String groupId, String groupName, String portraitUri,
      String introduction, String notice, HashMap<String, String> extProfile,
      RCIMIWGroupJoinPermission joinPermission,
      RCIMIWGroupOperationPermission removeMemberPermission,
      RCIMIWGroupOperationPermission invitePermission,
      RCIMIWGroupInviteHandlePermission inviteHandlePermission,
      RCIMIWGroupOperationPermission groupInfoEditPermission,
      RCIMIWGroupMemberInfoEditPermission memberInfoEditPermission, String creatorId,
      String ownerId, String remark, long createTime, int membersCount, long joinedTime,
      RCIMIWGroupMemberRole role, RCIMIWGroupStatus groupStatus, long groupStatusUpdateTime) {
    this.groupId = groupId;
    this.groupName = groupName;
    this.portraitUri = portraitUri;
    this.introduction = introduction;
    this.notice = notice;
    this.extProfile = extProfile;
    this.joinPermission = joinPermission;
    this.removeMemberPermission = removeMemberPermission;
    this.invitePermission = invitePermission;
    this.inviteHandlePermission = inviteHandlePermission;
    this.groupInfoEditPermission = groupInfoEditPermission;
    this.memberInfoEditPermission = memberInfoEditPermission;
    this.creatorId = creatorId;
    this.ownerId = ownerId;
    this.remark = remark;
    this.createTime = createTime;
    this.membersCount = membersCount;
    this.joinedTime = joinedTime;
    this.role = role;
    this.groupStatus = groupStatus;
    this.groupStatusUpdateTime = groupStatusUpdateTime;
  }

  /**
   * Builds a new HashMap on each call. groupId is written before the mode is chosen, so even a
   * partial map still names its group.
   */
  protected Map<String, Object> toMap(){
    Map<String, Object> map = new HashMap<>();
    map.put("groupId", groupId);
    // Full mode: string, number and map fields are written even when null or 0. An enum field that
    // is null is left out entirely, so the map has no key for it rather than a null value.
    if(updateKeys == null || updateKeys.isEmpty()){
      map.put("groupName", groupName);
      map.put("portraitUri", portraitUri);
      map.put("introduction", introduction);
      map.put("notice", notice);
      map.put("extProfile", extProfile);
      if(this.joinPermission != null){
        // ordinal() is the constant's position in its enum declaration: the first constant gives 0
        // and the second gives 1. Reordering or inserting constants changes the number written.
        map.put("joinPermission", joinPermission.ordinal());
      }
      if(this.removeMemberPermission != null){
        map.put("removeMemberPermission", removeMemberPermission.ordinal());
      }
      if(this.invitePermission != null){
        map.put("invitePermission", invitePermission.ordinal());
      }
      if(this.inviteHandlePermission != null){
        map.put("inviteHandlePermission", inviteHandlePermission.ordinal());
      }
      if(this.groupInfoEditPermission != null){
        map.put("groupInfoEditPermission", groupInfoEditPermission.ordinal());
      }
      if(this.memberInfoEditPermission != null){
        map.put("memberInfoEditPermission", memberInfoEditPermission.ordinal());
      }
      map.put("creatorId", creatorId);
      map.put("ownerId", ownerId);
      map.put("remark", remark);
      // Primitive fields are boxed when stored: the long times become Long values and membersCount
      // becomes an Integer.
      map.put("createTime", createTime);
      map.put("membersCount", membersCount);
      map.put("joinedTime", joinedTime);
      if(this.role != null){
        map.put("role", role.ordinal());
      }
      if(this.groupStatus != null){
        map.put("groupStatus", groupStatus.ordinal());
      }
      map.put("groupStatusUpdateTime", groupStatusUpdateTime);
    }else{
      // Partial mode: the key table is rebuilt on every call and used to turn each update key's
      // string value into a field name.
      Map<String, String> groupInfoKeysMap = getGroupInfoKeyMap();
      // Example: updateKeys of NAME and JOIN_PERMISSION gives groupId, groupName and
      // joinPermission, with joinPermission as an ordinal or null. A key missing from the table is
      // skipped. A repeated key overwrites its own entry with the same value.
      for (GroupInfoKeys updateKey : updateKeys) {
        String key = groupInfoKeysMap.get(updateKey.getValue());
        if(key != null){
          // Unlike full mode, a null field is still written here as a null value, and a failed
          // reflective read also produces null.
          Object propertyValue = getPropertyValue(key);
          map.put(key, propertyValue);
        }
      }
    }
    return map;
  }

  /**
   * Maps each supported GroupInfoKeys value string to a field name of this class. These names must
   * match the declared field names exactly, because getPropertyValue looks fields up by them.
   * Fields such as creatorId, ownerId, remark, membersCount, role, groupStatus and the times have
   * no entry, so partial mode never writes them.
   */
  private static Map<String, String> getGroupInfoKeyMap(){
    Map<String, String> keyMap = new HashMap<>();
    keyMap.put(GroupInfoKeys.NAME.getValue(), "groupName");
    keyMap.put(GroupInfoKeys.PORTRAIT_URI.getValue(), "portraitUri");
    keyMap.put(GroupInfoKeys.INTRODUCTION.getValue(), "introduction");
    keyMap.put(GroupInfoKeys.NOTICE.getValue(), "notice");
    keyMap.put(GroupInfoKeys.JOIN_PERMISSION.getValue(), "joinPermission");
    keyMap.put(GroupInfoKeys.REMOVE_MEMBER_PERMISSION.getValue(), "removeMemberPermission");
    keyMap.put(GroupInfoKeys.INVITE_PERMISSION.getValue(), "invitePermission");
    keyMap.put(GroupInfoKeys.INVITE_HANDLE_PERMISSION.getValue(), "inviteHandlePermission");
    keyMap.put(GroupInfoKeys.GROUP_INFO_EDIT_PERMISSION.getValue(), "groupInfoEditPermission");
    keyMap.put(GroupInfoKeys.MEMBER_INFO_EDIT_PERMISSION.getValue(), "memberInfoEditPermission");
    keyMap.put(GroupInfoKeys.EXT_PROFILE.getValue(), "extProfile");
    return keyMap;
  }

  /**
   * Looks up the named field declared on the object's runtime class, makes it readable with
   * setAccessible, and reads its value. A missing field or a failed access prints the stack trace
   * and returns null, which toMap then stores under that key.
   */
  private Object getPropertyValue(String propertyName){
    try {
      Field field = getClass().getDeclaredField(propertyName);
      field.setAccessible(true);
      Object value = field.get(this);
      // Enum values are turned into ordinals so that partial mode writes the same numbers as full
      // mode.
      if(value != null && value.getClass().isEnum()){
        return ((Enum)value).ordinal();
      }
      return value;
    } catch (NoSuchFieldException | IllegalAccessException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 获取群组ID
   */
  public String getGroupId() {
    return groupId;
  }

  /**
   * 设置群组ID
   */
  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  /**
   * 获取群名称
   */
  public String getGroupName() {
    return groupName;
  }

  /**
   * 设置群名称
   */
  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  /**
   * 获取群头像URI
   */
  public String getPortraitUri() {
    return portraitUri;
  }

  /**
   * 设置群头像URI
   */
  public void setPortraitUri(String portraitUri) {
    this.portraitUri = portraitUri;
  }

  /**
   * 获取群简介
   */
  public String getIntroduction() {
    return introduction;
  }

  /**
   * 设置群简介
   */
  public void setIntroduction(String introduction) {
    this.introduction = introduction;
  }

  /**
   * 获取群公告
   */
  public String getNotice() {
    return notice;
  }

  /**
   * 设置群公告
   */
  public void setNotice(String notice) {
    this.notice = notice;
  }

  /**
   * 获取群扩展信息
   */
  public HashMap<String, String> getExtProfile() {
    // Returns the stored HashMap itself, so a caller's edits change this object's extension data
    // and what toMap writes later.
    return extProfile;
  }

  /**
   * 设置群扩展信息
   */
  public void setExtProfile(HashMap<String, String> extProfile) {
    this.extProfile = extProfile;
  }

  /**
   * 获取加群权限
   */
  public RCIMIWGroupJoinPermission getJoinPermission() {
    return joinPermission;
  }

  /**
   * 设置加群权限
   */
  public void setJoinPermission(RCIMIWGroupJoinPermission joinPermission) {
    this.joinPermission = joinPermission;
  }

  /**
   * 获取移除群成员权限
   */
  public RCIMIWGroupOperationPermission getRemoveMemberPermission() {
    return removeMemberPermission;
  }

  /**
   * 设置移除群成员权限
   */
  public void setRemoveMemberPermission(
      RCIMIWGroupOperationPermission removeMemberPermission) {
    this.removeMemberPermission = removeMemberPermission;
  }

  /**
   * 获取邀请群成员权限
   */
  public RCIMIWGroupOperationPermission getInvitePermission() {
    return invitePermission;
  }

  /**
   * 设置邀请群成员权限
   */
  public void setInvitePermission(RCIMIWGroupOperationPermission invitePermission) {
    this.invitePermission = invitePermission;
  }

  /**
   * 获取审批入群邀请权限
   */
  public RCIMIWGroupInviteHandlePermission getInviteHandlePermission() {
    return inviteHandlePermission;
  }

  /**
   * 设置审批入群邀请权限
   */
  public void setInviteHandlePermission(
      RCIMIWGroupInviteHandlePermission inviteHandlePermission) {
    this.inviteHandlePermission = inviteHandlePermission;
  }

  /**
   * 获取编辑群信息权限
   */
  public RCIMIWGroupOperationPermission getGroupInfoEditPermission() {
    return groupInfoEditPermission;
  }

  /**
   * 设置编辑群信息权限
   */
  public void setGroupInfoEditPermission(
      RCIMIWGroupOperationPermission groupInfoEditPermission) {
    this.groupInfoEditPermission = groupInfoEditPermission;
  }

  /**
   * 获取编辑群成员信息权限
   */
  public RCIMIWGroupMemberInfoEditPermission getMemberInfoEditPermission() {
    return memberInfoEditPermission;
  }

  /**
   * 设置编辑群成员信息权限
   */
  public void setMemberInfoEditPermission(
      RCIMIWGroupMemberInfoEditPermission memberInfoEditPermission) {
    this.memberInfoEditPermission = memberInfoEditPermission;
  }

  /**
   * 获取群创建者ID
   */
  public String getCreatorId() {
    return creatorId;
  }

  /**
   * 获取群主ID
   */
  public String getOwnerId() {
    return ownerId;
  }

  /**
   * 获取群备注
   */
  public String getRemark() {
    return remark;
  }

  /**
   * 获取群创建时间
   */
  public long getCreateTime() {
    return createTime;
  }

  /**
   * 获取群成员数量
   */
  public int getMembersCount() {
    return membersCount;
  }

  /**
   * 获取当前用户加群时间
   */
  public long getJoinedTime() {
    return joinedTime;
  }

  /**
   * 获取当前用户角色
   */
  public RCIMIWGroupMemberRole getRole() {
    return role;
  }

  /**
   * 获取群状态
   */
  public RCIMIWGroupStatus getGroupStatus() {
    return groupStatus;
  }

  /**
   * 获取群状态变更时间
   */
  public long getGroupStatusUpdateTime() {
    return groupStatusUpdateTime;
  }

  /**
   * A non-empty list switches toMap to partial mode, and null or an empty list switches it back to
   * full mode. The list reference is kept, so later changes to the list affect the next toMap
   * call.
   */
  public void setUpdateKeys(List<GroupInfoKeys> updateKeys) {
    this.updateKeys = updateKeys;
  }
}
