package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 人事档案的调动记录列表；界面从 info 数组取出 InfoEntity
 */
public class PersonalBeans implements Serializable {
    private List<InfoEntity> info;

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    /**
     * 一条调动记录
     */
    public static class InfoEntity implements Serializable {
        /** 第一印象 */
        private String hrImpress;
        /** 新战区 */
        private String groupName;
        /** 老战区 */
        private String oldGroupName;
        /** 评价 */
        private String remark;
        private long createTime;

        public String getHrImpress() {
            return hrImpress;
        }

        public void setHrImpress(String hrImpress) {
            this.hrImpress = hrImpress;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getOldGroupName() {
            return oldGroupName;
        }

        public void setOldGroupName(String oldGroupName) {
            this.oldGroupName = oldGroupName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
