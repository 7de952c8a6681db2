/*
 * Turns one driver entry from a Top5ModelLM into a list box cell rendered by LieBiaoListBoxCell.
 * It renames most source fields to the cell's own field names along the way.
 */
package com.dorraria.cellviewmodel;

import com.dandelion.model.IViewModel;
import com.dorraria.cellview.LieBiaoListBoxCell;
import com.dorraria.logicmodel.Top5ModelLM;
import com.dorraria.servicemodel.Fuwuzhuangtai;
import com.dorraria.servicemodel.PingjiaSM;

import java.util.ArrayList;

public class LieBiaoListBoxCellVM implements IViewModel{
	public double driverX;
	public double driverY;
	
	public LieBiaoListBoxCellVM(){}
	
	/**
	 * Copies fields one for one. daijiacishu, dingdanpingjia, fuwupingjia, fuwuzhuangtai, jialing,
	 * jiguan, juli, name and zhaopianURL land in differently named fields. The rating list is
	 * replaced by the source's list reference, so the empty default list is dropped, and the field
	 * becomes null if the source list is null.
	 */
	public LieBiaoListBoxCellVM(Top5ModelLM data){
		this.driverX=data.driverX;
		this.driverY=data.driverY;
		this.liebiaosiji_daijiacishu=data.daijiacishu;
		this.sijixiangqing_dingdanpingjia=data.dingdanpingjia;
		this.liebiaosiji_xingxinggeshu=data.fuwupingjia;
		this.liebiaosiji_kongxian=data.fuwuzhuangtai;
		this.id=data.id;
		this.tele=data.tele;
		this.liebiaosiji_jialing=data.jialing;
		this.liebiaosiji_jiguan=data.jiguan;
		this.liebiaosiji_juli=data.juli;
		this.liebiaosiji_xingming=data.name;
		this.liebiaosijizhaopianUrl=data.zhaopianURL;
		this.driverID=data.driverID;
		this.pingjiaType=data.pingjiaType;
	}
public String liebiaosiji_daijiacishu;

/**
 * Stays an empty list only for instances built with the no-argument constructor.
 */
public ArrayList<PingjiaSM> sijixiangqing_dingdanpingjia=new ArrayList<PingjiaSM>();

//代表用户对司机的平均评级（0-5）
public int liebiaosiji_xingxinggeshu;

public Fuwuzhuangtai liebiaosiji_kongxian; // 忙碌或 闲置
	
public int id;

public String tele;

public String liebiaosiji_jialing;

public String liebiaosiji_jiguan;

public int liebiaosiji_juli;

public String liebiaosiji_xingming;

public String liebiaosijizhaopianUrl;

public String driverID;

// 0: 平台主动分配的列表
// 1: 代表着最近期一单用户主动选择的图5
public int pingjiaType;

	@Override
	public Class<?> getViewClass() {
		return LieBiaoListBoxCell.class;
	}

}
