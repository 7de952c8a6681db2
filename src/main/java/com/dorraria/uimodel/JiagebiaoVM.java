package com.dorraria.uimodel;

import com.dandelion.serialization.JsonField;
import com.dorraria.logicmodel.PriceListLM;

public class JiagebiaoVM {
    @JsonField(name="Price1")
    public float price1=0;
    @JsonField(name="Price2")
    public float price2=0;
    @JsonField(name="Price3")
    public float price3=0;
    @JsonField(name="Price4")
    public float price4=0;
    @JsonField(name="PriceTime1")
    public String priceTime1;
    @JsonField(name="PriceTime2")
    public String priceTime2;
    @JsonField(name="PriceTime3")
    public String priceTime3;
    @JsonField(name="PriceTime4")
    public String priceTime4;
    @JsonField(name="Content")
    public String content;

    /**
     * Copies every price, time and content field one to one from the logic model. lm must not be
     * null; price fields left unset there keep whatever value lm holds, not this class's default
     * 0.
     */
    public JiagebiaoVM(PriceListLM lm){
        this.price1=lm.price1;
        this.price2=lm.price2;
        this.price3=lm.price3;
        this.price4=lm.price4;
        this.priceTime1=lm.priceTime1;
        this.priceTime2=lm.priceTime2;
        this.priceTime3=lm.priceTime3;
        this.priceTime4=lm.priceTime4;
        this.content=lm.content;
    }
}
