package com.example.administrator.guangjia.manageTask.bean;

/**
 * 任务详情网格里的一张图片（MySection 包着它）：完整的图片地址。
 */
public class ManageTaskImg {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
