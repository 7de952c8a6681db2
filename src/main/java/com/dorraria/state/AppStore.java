/*
 * Holds shared session and screen state as public static fields that any class can read or
 * overwrite, such as user and driver IDs, the user's coordinates, the selected tab and the current
 * order. Nothing here synchronizes or resets them.
 */
package com.dorraria.state;

import com.dorraria.servicemodel.ReceOrderSM;
import com.dorraria.servicemodel.Top5ModelSM;

import java.util.ArrayList;

public class AppStore {
	public static boolean fanhuiliebiao = false;
	public static Top5ModelSM sijixiangqingSM;
	public static int tabnowSelected = 0;
	public static String lianxiren;
	public static String lianxidianhua;
	public static String lianxidizhi;
	public static int lianxicishu = 0;
	public static String pinglunID;
	public static String shoujihao;
	public static double userx = 0;
	public static double usery = 0;
	public static String userID;
	public static String driverID;
	public static ArrayList<ReceOrderSM> list;
	public static String yonghudangqianweizhi;
	public static boolean shifouyijianxiadan = false;
	public static boolean chuxukajihuo = false;// 跳到账户页面，是否是激活代金券
	public static String orderID;
	public static String yonghuyue;
	public static boolean dialog = false;// 是否结束代驾弹出评价框
	public static boolean panduan = false;
	public static boolean diyici;
	/**
	 * A compile-time constant, so its value is copied into the classes that read it.
	 */
	public final static String ROOTURL = "http://service.example";
}
