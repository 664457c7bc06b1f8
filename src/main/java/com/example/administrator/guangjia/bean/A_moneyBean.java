/*
 * Answer of the deduction/withdrawal lists: code, msg, the rows in info and some totals.
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

public class A_moneyBean {
    private int code;
    private String msg;
    private int allNum;
    private int finishNum;
    private double sumMoney;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    // One row of a deduction, leave or withdrawal list; passed on to the detail screens under "moneyBean"/"bean".
    public static class InfoBean implements Serializable {
        private int vdId;
        private int ticketId;
        private int leaveId;
        private int dsId;
        private int infoId;
        private int teamId;
        private String teamName;
        private String groupName;
        private String realName;
        private String userName;
        private String submitName;
        private int type;
        private int flag;
        private int pass;
        private int party;
        private int leaveDay;
        private String leaveLabel;
        private String status;
        private String detail;
        private String deductions;
        private double deductMoney;
        private double totalMoney;
        private String remark;
        private String reason;
        private String auditReason;
        private String examReason;
        private String managerAppeal;
        private long createTime;
        private long updateTime;
        private long starTime;
        private long endTime;

        public int getVdId() {
            return vdId;
        }

        public void setVdId(int vdId) {
            this.vdId = vdId;
        }

        public int getTicketId() {
            return ticketId;
        }

        public void setTicketId(int ticketId) {
            this.ticketId = ticketId;
        }

        public int getLeaveId() {
            return leaveId;
        }

        public void setLeaveId(int leaveId) {
            this.leaveId = leaveId;
        }

        public int getDsId() {
            return dsId;
        }

        public void setDsId(int dsId) {
            this.dsId = dsId;
        }

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public int getTeamId() {
            return teamId;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSubmitName() {
            return submitName;
        }

        public void setSubmitName(String submitName) {
            this.submitName = submitName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getPass() {
            return pass;
        }

        public void setPass(int pass) {
            this.pass = pass;
        }

        public int getParty() {
            return party;
        }

        public void setParty(int party) {
            this.party = party;
        }

        public int getLeaveDay() {
            return leaveDay;
        }

        public void setLeaveDay(int leaveDay) {
            this.leaveDay = leaveDay;
        }

        public String getLeaveLabel() {
            return leaveLabel;
        }

        public void setLeaveLabel(String leaveLabel) {
            this.leaveLabel = leaveLabel;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDeductions() {
            return deductions;
        }

        public void setDeductions(String deductions) {
            this.deductions = deductions;
        }

        public double getDeductMoney() {
            return deductMoney;
        }

        public void setDeductMoney(double deductMoney) {
            this.deductMoney = deductMoney;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getAuditReason() {
            return auditReason;
        }

        public void setAuditReason(String auditReason) {
            this.auditReason = auditReason;
        }

        public String getExamReason() {
            return examReason;
        }

        public void setExamReason(String examReason) {
            this.examReason = examReason;
        }

        public String getManagerAppeal() {
            return managerAppeal;
        }

        public void setManagerAppeal(String managerAppeal) {
            this.managerAppeal = managerAppeal;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getStarTime() {
            return starTime;
        }

        public void setStarTime(long starTime) {
            this.starTime = starTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        /** The text a picker shows for this row. */
        @Override
        public String toString() {
            return teamName;
        }
    }
}
