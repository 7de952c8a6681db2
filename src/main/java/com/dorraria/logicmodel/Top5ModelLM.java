/*
 * Logic-layer copy of one driver entry from a Top5ModelSM. LieBiaoListBoxCellVM later reshapes
 * these fields under its own names.
 */
package com.dorraria.logicmodel;

import com.dorraria.servicemodel.Fuwuzhuangtai;
import com.dorraria.servicemodel.PingjiaSM;
import com.dorraria.servicemodel.Top5ModelSM;

import java.util.ArrayList;

public class Top5ModelLM {

	public Top5ModelLM(Top5ModelSM data){
		this.daijiacishu=data.daijiacishu;
		this.dingdanpingjia=data.dingdanpingjia;
		this.fuwupingjia=data.fuwupingjia;
		this.fuwuzhuangtai=data.fuwuzhuangtai;
		this.id=data.id;
		this.jialing=data.jialing;
		this.jiguan=data.jiguan;
		this.juli=data.juli;
		this.name=data.name;
		this.driverX=data.driverX;
		this.driverY=data.driverY;
		this.tele=data.tele;
		this.driverID=data.driverID;
		this.pingjiaType=data.pingjiaType;
	    // A null source URL leaves zhaopianURL at its default null.
	    if (data.zhaopianURL!=null) {
	       this.zhaopianURL=data.zhaopianURL;
	    }
	}
    public String daijiacishu;

   /**
    * Holds the source's list reference, not a copy, so the service model, this object and the cell
    * model all see the same changes to the list.
    */
   public ArrayList<PingjiaSM> dingdanpingjia;
   
    //代表用户对司机的平均评级（0-5）
    public int fuwupingjia;
    
    public Fuwuzhuangtai fuwuzhuangtai; // 忙碌或 闲置
   
    public int id;

    public String jialing;

    public String jiguan;

    public int juli;

    public String name;
    
    /**
     * driverX and driverY pass through unchanged into the cell model's fields of the same name.
     */
    public double driverX;
    
    public double driverY;

    public String tele;
    
    public String driverID;
    
    // 0: 平台主动分配的列表
    // 1: 代表着最近期一单用户主动选择的图5
    public int pingjiaType;

    public String zhaopianURL;

}
