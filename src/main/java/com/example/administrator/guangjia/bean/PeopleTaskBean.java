/*
 * Holds one member's task figures: target, finished and extra counts, ids, names, a head image
 * value and two flag ints. Each field has a getter and a setter, and no value is derived from
 * another.
 */
package com.example.administrator.guangjia.bean;

public class PeopleTaskBean {

    /**
     * tdId : 6
     * finishNum : 1
     * extraNum : 0
     * taskNum : 16
     * memberId : 4023
     * teamTaskNum
     * isGood 是否精英 1.精英，2不是精英
     *isTeamGood 是否有精英成员 1，还有精英；2，没有精英
     */
    private String realName;
    /**
     * Several fields share one declaration here and on the next lines. Each still has its own
     * getter and setter pair.
     */
    private int tdId,teamTaskNum;
    /**
     * isGood's documented values are 1 and 2. An int left unset reads 0, which matches neither, so
     * callers should not treat "not 1" as "2".
     */
    private int finishNum,isGood,roleId;
    private  String headImage;
    /**
     * finishNum, extraNum and taskNum are stored separately. Nothing here compares finished work
     * with the target, so a ratio such as 1 of 16 in the sample must be computed by the caller.
     */
    private int extraNum;
    private int taskNum;
    /**
     * isTeamGood follows the same 1/2 coding as isGood, and the same unset value of 0 fits neither
     * case.
     */
    private int memberId,isTeamGood;
    private String userName;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getTeamTaskNum() {
        return teamTaskNum;
    }

    public void setTeamTaskNum(int teamTaskNum) {
        this.teamTaskNum = teamTaskNum;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getIsTeamGood() {
        return isTeamGood;
    }

    public void setIsTeamGood(int isTeamGood) {
        this.isTeamGood = isTeamGood;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getTdId() {
        return tdId;
    }

    public void setTdId(int tdId) {
        this.tdId = tdId;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getExtraNum() {
        return extraNum;
    }

    public void setExtraNum(int extraNum) {
        this.extraNum = extraNum;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
