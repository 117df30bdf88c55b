/*
 * Declares asynchronous queries about robots, and about the group members and conversations that
 * involve them. Each method returns nothing and hands its result to the supplied callback. Paged
 * member results come back through a PageResultCallback instead of a plain list. Filters and
 * paging settings travel in option objects such as GetGroupMembersOption and
 * ConversationsContainingRobotsOption.
 */
package io.rong.imlib.internal.manager;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationsContainingRobotsOption;
import io.rong.imlib.model.GetGroupMembersOption;
import io.rong.imlib.model.GroupMemberInfo;
import io.rong.imlib.model.GroupMemberRole;
import io.rong.imlib.model.RobotInfo;

import java.util.List;

public interface RobotManager {

    void getAllRobots(IRongCoreCallback.ResultCallback<List<RobotInfo>> resultCallback);

    void getRobotById(String robotId, IRongCoreCallback.ResultCallback<RobotInfo> resultCallback);

    void getGroupMembersByRole(String groupId, GroupMemberRole groupMemberRole, GetGroupMembersOption option, IRongCoreCallback.PageResultCallback<GroupMemberInfo> callback);

    void getConversationsIncludingRobots(ConversationsContainingRobotsOption option, IRongCoreCallback.ResultCallback<List<Conversation>> callback);
}
