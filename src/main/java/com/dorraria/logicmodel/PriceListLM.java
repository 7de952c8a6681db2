/*
 * Logic-layer copy of a PriceListSM that holds four price and price-time pairs plus a content
 * string.
 */
package com.dorraria.logicmodel;

import com.dandelion.serialization.JsonField;
import com.dorraria.servicemodel.PriceListSM;

public class PriceListLM {
	/**
	 * The pairs are positional: price1 goes with priceTime1, and so on up to 4. A change to one
	 * index must therefore touch both of its fields.
	 */
	public PriceListLM(PriceListSM data){
		this.price1=data.price1;
		this.price2=data.price2;
		this.price3=data.price3;
		this.price4=data.price4;
		this.priceTime1=data.priceTime1;
		this.priceTime2=data.priceTime2;
		this.priceTime3=data.priceTime3;
		this.priceTime4=data.priceTime4;
		this.content=data.content;
	}

    /**
     * The JsonField names give the capitalised JSON keys Price1 to Price4, PriceTime1 to
     * PriceTime4 and Content.
     */
    @JsonField(name = "Price1")
    public float price1;
    @JsonField(name = "Price2")
    public float price2;
    @JsonField(name = "Price3")
    public float price3;
    @JsonField(name = "Price4")
    public float price4;

    @JsonField(name = "PriceTime1")
    public String priceTime1;
    @JsonField(name = "PriceTime2")
    public String priceTime2;
    @JsonField(name = "PriceTime3")
    public String priceTime3;
    @JsonField(name = "PriceTime4")
    public String priceTime4;
   
    @JsonField(name = "Content")
    public String content;


}
