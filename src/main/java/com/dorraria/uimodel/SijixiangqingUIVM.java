/*
 * Holds the driver details a screen shows. It is filled either field by field after the
 * no-argument constructor, or all at once from a Top5ModelSM, whose constructor copies every field
 * straight across without conversion, so the two classes must keep matching field types.
 */
package com.dorraria.uimodel;

import com.dorraria.servicemodel.Fuwuzhuangtai;
import com.dorraria.servicemodel.PingjiaSM;
import com.dorraria.servicemodel.Top5ModelSM;

import java.util.ArrayList;

public class SijixiangqingUIVM {

    public int pingjiaType = 0;//评价类型  0:大星星  1:黄冠

    public int id=0;

    public int juli=0;
    public Fuwuzhuangtai fuwuzhuangtai;
    public String driverID;
    public String zhaopianURL;
    public String daijiacishu;
    public String name;
    public String tele;
    public String jialing;
    public String jiguan;//籍贯
    public double driverX=0;
    public double driverY=0;

    public int fuwupingjia=0;

    /**
     * Starts as an empty list, so a view model built with the no-argument constructor can be
     * iterated without a null check.
     */
    public ArrayList<PingjiaSM> dingdanpingjia=new ArrayList<PingjiaSM>();

    public SijixiangqingUIVM(){

    }
    public SijixiangqingUIVM(Top5ModelSM sijixinxi){
        this.daijiacishu=sijixinxi.daijiacishu;
        // Assigns the source's list reference, so later changes to either list show in both
        // objects.
        this.dingdanpingjia=sijixinxi.dingdanpingjia;
        this.driverID=sijixinxi.driverID;
        this.driverX=sijixinxi.driverX;
        this.driverY=sijixinxi.driverY;
        this.fuwupingjia=sijixinxi.fuwupingjia;
        this.fuwuzhuangtai=sijixinxi.fuwuzhuangtai;
        this.id=sijixinxi.id;
        this.jialing=sijixinxi.jialing;
        this.jiguan=sijixinxi.jiguan;
        this.juli=sijixinxi.juli;
        this.name=sijixinxi.name;
        this.tele=sijixinxi.tele;
        this.zhaopianURL=sijixinxi.zhaopianURL;
        this.pingjiaType = sijixinxi.pingjiaType;
    }
}
