package com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean;

import java.io.Serializable;

public class UserViewInfo implements Serializable {
}
