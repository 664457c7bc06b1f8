/*
 * String keys grouped by the feature that uses them: shared, login, hospital, initiator, bonus
 * calculation, theater manager, debtor details and staff roles. Each value equals its field name,
 * so code can use the constant or the literal text interchangeably, as TranslateListActivity does
 * with "teamId" and "deviceToken". Only fields declared final are compile-time constants that can
 * serve as switch case labels. The others are plain static fields that any code can reassign.
 */
package com.example.administrator.guangjia.util;

public class AppConfig {
	//共有的
	public static String token = "token";
	public static String date = "date";
	public static String teamId = "teamId";
	public static final String departments = "departments";
	public static String taskId = "taskId";
	public static String taskName = "taskName";
	public static String taskNum = "taskNum";
	public static String taskType = "taskType";
	public static String taskRemark = "taskRemark";
	public static String taskSkill = "taskSkill";
	public static String page = "page";
	public static String rows = "rows";
	public static String endTime = "endTime";
	/**
	 * Changing a value changes the key wherever the constant is passed, while places that use the
	 * literal text keep the old key, so starTime and tdId must stay as written.
	 */
	public static String starTime = "starTime";
	public static String tdId = "tdId";
	public static String newTdId = "newTdId";
	public static String userId = "userId";
	public static String memberId = "memberId";
	public static String teamTaskId = "teamTaskId";
	public static String armyId = "armyId";
	public static String armyName = "armyName";
	public static String teamName = "teamName";
	public static String groupId = "groupId";
	public static String groupName = "groupName";
	public static final String users = "users";
	public static final String teams = "teams";
	public static String swTitle = "swTitle";
	public static final String group = "group";
	public static final String army = "army";
	public static String MedicineBean="MedicineBean";
//登陆的
	public static String deviceToken = "deviceToken";
	public static String deviceType = "deviceType";
	public static String verCode = "verCode";

//医院的
	public static String doctorName = "doctorName";
	public static String HospitalBean="HospitalBean";
	public static String fayao_hospitId = "fayao_hospitId";
	public static String mrId = "mrId";
	public static String hospId = "hospId";
	public static String kecaozuo = "kecaozuo";
	public static final String sendHospId = "sendHospId";
	public static final String sendHospName = "sendHospName";

	//发起者
	public static String status = "status";
	public static String total = "total";
	public static String titleName = "titleName";
	public static final String invoiceId = "invoiceId";
	public static String recordId = "recordId";

	//计算红包
	public static String paidMoney = "paidMoney";
	public static String isArmy = "isArmy";
	public static String isGroup = "isGroup";
	public static String isTeam = "isTeam";
	public static String isDepart = "isDepart";
	public static String isUser = "isUser";
	public static String isSalaryDetails = "isSalaryDetails";
	public static String isComeToCourt = "isComeToCourt";
	public static String isRemote = "isRemote";
	public static String isDoctHelp = "isDoctHelp";
	public static String money="money";//应发薪酬
	public static String royaltyMoney="royaltyMoney";//实拿薪酬
	public static String medicalHelpMoneyPojo="medicalHelpMoneyPojo";

	public static String departId="departId";//科室ID
	public static String departmentsPojo="departmentsPojo";//科室财务薪酬

	//战区经理
	public static String patientName="patientName";//患者姓名
	/**
	 * isWithdrawals is final while the other keys in this group are not, so it is the only one
	 * usable as a case label here.
	 */
	public static final String isWithdrawals = "isWithdrawals";
	public static String isGuaHaoFei="isGuaHaoFei";//挂号费
	public static String isSimple = "isSimple";

	//欠款人列表详情
	public static String weiShouMoney="weiShouMoney";//应提佣金
	public static String channel="channel";//渠道
	public static String prUrl="prUrl";//头像
	public static String userLeave="userLeave";//等级


	/**
	 * All eight role keys in this block are final, so role checks can switch on them or compare
	 * them with equals.
	 */
	public static final String zhanQujingLi = "zhanQujingLi"; // 战区经理
	public static final String menZhenjingLi = "menZhenjingLi";// 门诊经理
	public static final String zongJingLi = "zongJingLi";// 总经理
	public static final String keZhang = "keZhang"; // 科长

	public static final String zuYuan = "zuYuan";// 组员
	public static final String kuaiJi = "kuaiJi";// 会计
	public static final String dongShiZhang = "dongShiZhang";//董事长
	public static final String dongShi = "dongShi";//董事


}
