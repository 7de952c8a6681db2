/*
 * Account screen: on resume while AppStore.chuxukajihuo is true, it reads the stored user ID and
 * asks ServiceShell for the balance. The callback stores the balance in AppStore.yonghuyue and
 * writes it into a text view inside WodezhanghaoUI, or shows a toast when no data comes back.
 */
package com.dorraria.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.dandelion.lib.UI;
import com.dandelion.service.DataCallback;
import com.dandelion.service.ServiceContext;
import com.dorraria.R;
import com.dorraria.servicemodel.UserAccountSM;
import com.dorraria.serviceshell.ServiceShell;
import com.dorraria.state.AppStore;
import com.dorraria.ui.WodezhanghaoUI;

/**
 * 账户查询
 */
public class WodezhanghaoActivity extends DorrariaBaseActivity {

    private WodezhanghaoUI wodezhanghaoUI;
    private TextView dangqianyuer_Textview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodezhanghao);
        wodezhanghaoUI = (WodezhanghaoUI) findViewById(R.id.wodezhanghao_ui);
    }

    @Override
    protected void onResume() {
        // When the flag is false, nothing is fetched and the balance text keeps its previous
        // value.
        if(AppStore.chuxukajihuo) {
            Log.e("============","aaaaaaaaaaaaaaaaa");

            SharedPreferences userID_preferences = getSharedPreferences("yonghuID", Context.MODE_PRIVATE);
            // The default is a single space, so a missing ID trims to empty and shows the register
            // toast instead of calling the service.
            String userID = userID_preferences.getString("yonghuID", " ");
            Log.d("tester", "userID" + userID);
            if (!TextUtils.isEmpty(userID.trim())) {
                // Integer.parseInt throws NumberFormatException if the stored ID is not a whole
                // number.
                ServiceShell.getUserAccountPrice(Integer.parseInt(userID), new DataCallback<UserAccountSM>() {
                    @Override
                    public void run(ServiceContext context, UserAccountSM userAccount) {
                        if (userAccount != null) {
                            AppStore.yonghuyue = userAccount.accountPrice;
                            // The text view is looked up inside WodezhanghaoUI on every response
                            // rather than once in onCreate.
                            dangqianyuer_Textview = (TextView) wodezhanghaoUI.findViewById(R.id.dangqianyuer_Textview);
                            dangqianyuer_Textview.setText(AppStore.yonghuyue);

                        } else {
                            UI.showToast("暂无数据！");
                        }

                    }

                });
            }else UI.showToast("暂无账户，请先注册！");
        }
        super.onResume();
    }
}
