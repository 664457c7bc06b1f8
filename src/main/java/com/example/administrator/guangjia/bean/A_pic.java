package com.example.administrator.guangjia.bean;

import java.io.Serializable;

/**
 * Answer of the upload calls (realPath/absolutePath/pic/realPic of the stored file) and of
 * several detail calls (info): code 1 means success, msg is the text to show.
 * Passed between screens as a Serializable extra.
 */
public class A_pic implements Serializable {
    private int code;
    private String msg;
    /** 可直接访问的图片地址 */
    private String realPath;
    /** 服务器保存的路径（提交时使用） */
    private String absolutePath;
    /** 文档保存路径 */
    private String pic;
    /** 文档访问地址 */
    private String realPic;
    private InfoBean info;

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

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRealPic() {
        return realPic;
    }

    public void setRealPic(String realPic) {
        this.realPic = realPic;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        /** 扣款说明 */
        private String deductions;
        /** 扣款金额 */
        private double deductMoney;
        /** 扣款项目 */
        private String itemName;
        private String realName;
        /** 主任申诉 */
        private String managerAppeal;
        /** 继续扣款理由 */
        private String verifyReason;
        /** 证明图片，逗号分隔 */
        private String proveImgs;
        /** 更新时间（毫秒） */
        private long updateTime;
        private String summary;
        private String summaryImgs;
        private String fileUrl;
        /** 身份证正面 */
        private String cardFront;
        /** 身份证反面 */
        private String cardBack;
        /** 简历图片 */
        private String resume;
        /** 合同图片 */
        private String contractImg;
        /** 入职者头像 */
        private String ruHead;
        /** 入职时间（毫秒数字串） */
        private String entryDate;
        private double money;
        /** 审核状态，如 notverify / transfer */
        private String status;
        private String reason;
        private String supplement;
        private String teamName;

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

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getManagerAppeal() {
            return managerAppeal;
        }

        public void setManagerAppeal(String managerAppeal) {
            this.managerAppeal = managerAppeal;
        }

        public String getVerifyReason() {
            return verifyReason;
        }

        public void setVerifyReason(String verifyReason) {
            this.verifyReason = verifyReason;
        }

        public String getProveImgs() {
            return proveImgs;
        }

        public void setProveImgs(String proveImgs) {
            this.proveImgs = proveImgs;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSummaryImgs() {
            return summaryImgs;
        }

        public void setSummaryImgs(String summaryImgs) {
            this.summaryImgs = summaryImgs;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getCardFront() {
            return cardFront;
        }

        public void setCardFront(String cardFront) {
            this.cardFront = cardFront;
        }

        public String getCardBack() {
            return cardBack;
        }

        public void setCardBack(String cardBack) {
            this.cardBack = cardBack;
        }

        public String getResume() {
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
        }

        public String getContractImg() {
            return contractImg;
        }

        public void setContractImg(String contractImg) {
            this.contractImg = contractImg;
        }

        public String getRuHead() {
            return ruHead;
        }

        public void setRuHead(String ruHead) {
            this.ruHead = ruHead;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public void setEntryDate(String entryDate) {
            this.entryDate = entryDate;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getSupplement() {
            return supplement;
        }

        public void setSupplement(String supplement) {
            this.supplement = supplement;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }
}
