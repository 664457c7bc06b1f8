/*
 * Holds one person's entry, with team and group names, ids and a deduction amount, all filled in
 * one step through the only constructor. Most String getters turn a null field into an empty
 * string, so their results can be used without null checks. getSuperGroupId does not do this and
 * can return null.
 */
package com.example.administrator.guangjia.bean;

/**
 * 人员详情
 */

public class A_peopleDetial {
    private String groupId;
    private String  party;
    private String supplement;
    private  String teamId;
    private String teamName; //组名
    /**
     * A primitive double that the constructor always assigns, so a caller passing 0 gets 0.0.
     */
    private double deductMoney;
    private String infoId;
    private String realName; //名字
    private String  groupName;  // 小组
    private String superGroupId;

    /**
     * Unlike the other String getters, this returns null as is.
     */
    public String getSuperGroupId() {
        return superGroupId;
    }

    public void setSuperGroupId(String superGroupId) {
        this.superGroupId = superGroupId;
    }

    /**
     * The only constructor, so there is no no-argument form. Arguments follow this parameter
     * order, not the field order, and eight of the nine are Strings, so swapping two of them still
     * compiles and quietly stores values in the wrong fields.
     */
    public A_peopleDetial(String party, String supplement, double deductMoney, String infoId, String realName, String teamId, String groupName, String superGroupId, String teamName) {
        this.supplement =supplement;
        this.party =party;
        this.deductMoney =deductMoney;
        this.infoId =infoId;
        this.realName =realName;
        this.teamId =teamId;
        this.groupName =groupName;
        this.superGroupId =superGroupId;
        this.teamName =teamName;
    }

    /**
     * Null becomes "", and an explicit "" also returns "", so a caller cannot tell an unset value
     * from an empty one.
     */
    public String getSupplement() {
        return supplement==null?"":supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    /**
     * Same null-to-empty rule as getSupplement. The setter can still store null, and this getter
     * hides it.
     */
    public   String getTeamName() {
        return teamName==null?"":teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public  String getTeamId() {
        return teamId==null?"":teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public  String getRealName() {
        return realName==null?"":realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }


    public  String getParty() {
        return party==null?"":party;
    }

    public void setParty(String party) {
        this.party = party;
    }



    /**
     * Returns the primitive, which has no null case.
     */
    public  double getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(double deductMoney) {
        this.deductMoney = deductMoney;
    }

    /**
     * Same null-to-empty rule, so an id that was never supplied reads as "".
     */
    public  String getInfoId() {
        return infoId==null?"":infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }


}
