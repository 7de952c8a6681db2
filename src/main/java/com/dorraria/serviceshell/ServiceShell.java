/*
 * Wraps each remote operation the app uses in a static method that builds one request through
 * L.service: the operation name string, the model class the reply is read into, the arguments in
 * positional order, and the callback that receives the result. No method returns anything or keeps
 * state, so every outcome, including list results, reaches the caller only through the
 * DataCallback passed in. Driver-side calls (work shifts, order lists, balance) and user-side
 * calls (ordering, payment, account, addresses) all use the same four-step chain. Adding an
 * operation means copying that chain with a new name, model class and argument list.
 */
package com.dorraria.serviceshell;

import com.dandelion.lib.L;
import com.dandelion.service.DataCallback;
import com.dorraria.servicemodel.ActCodeSM;
import com.dorraria.servicemodel.CancelOrderSM;
import com.dorraria.servicemodel.CompanyInfoSM;
import com.dorraria.servicemodel.DriverAccountSM;
import com.dorraria.servicemodel.DriverFinishiOrderSM;
import com.dorraria.servicemodel.DriverInfoSM;
import com.dorraria.servicemodel.DriverLoginSM;
import com.dorraria.servicemodel.DriverUnFinishOrderSM;
import com.dorraria.servicemodel.EditAccountSM;
import com.dorraria.servicemodel.EvaluateSM;
import com.dorraria.servicemodel.ExitLoginSM;
import com.dorraria.servicemodel.HistoryOrderSM;
import com.dorraria.servicemodel.HomeIsBindSM;
import com.dorraria.servicemodel.InitOrdSM;
import com.dorraria.servicemodel.IsOrderSM;
import com.dorraria.servicemodel.Jujueliyou;
import com.dorraria.servicemodel.LogOutSM;
import com.dorraria.servicemodel.OrderFinishSM;
import com.dorraria.servicemodel.OrderReadySM;
import com.dorraria.servicemodel.OrderStateSM;
import com.dorraria.servicemodel.OverWorkSM;
import com.dorraria.servicemodel.PaySM;
import com.dorraria.servicemodel.PlaceOrderSM;
import com.dorraria.servicemodel.PriceListSM;
import com.dorraria.servicemodel.ReceOrderSM;
import com.dorraria.servicemodel.RechargeSM;
import com.dorraria.servicemodel.RunningPriceSM;
import com.dorraria.servicemodel.SaveUserAccSM;
import com.dorraria.servicemodel.StartOrderSM;
import com.dorraria.servicemodel.StartWorkSM;
import com.dorraria.servicemodel.Top5ModelSM;
import com.dorraria.servicemodel.UserAccountSM;
import com.dorraria.servicemodel.UserAddressSM;
import com.dorraria.servicemodel.UserCurrOrdSM;

import java.util.ArrayList;

/**
 * Has no fields, and every member is a static pass-through, so calls need no setup from this
 * class.
 */
public class ServiceShell {
	/** 获取司机完成订单 */
	public static void getDriverFinishiOrder(String driverID, int PageIndex,
			DataCallback<ArrayList<DriverFinishiOrderSM>> callback) {
		// The class given to returns is the list element type while the callback expects an
		// ArrayList of it, so both must name the same class; driverID and PageIndex are sent in
		// that order.
		L.service.request("getDriverFinishiOrder")
				.returns(DriverFinishiOrderSM.class).with(driverID, PageIndex)
				.whenDone(callback);
	}

	/** 获取司机执行中订单 */
	public static void getDriverUnFinishOrder(String driverID, int PageIndex,
			DataCallback<ArrayList<DriverUnFinishOrderSM>> callback) {
		// Same paging pattern as the finished-order query, with the unfinished-order model as the
		// element type.
		L.service.request("getDriverUnFinishOrder")
				.returns(DriverUnFinishOrderSM.class).with(driverID, PageIndex)
				.whenDone(callback);
	}

	/** 获取司机信息 */
	public static void getDriverInfo(String driverID,
			DataCallback<DriverInfoSM> callback) {
		// A single-object reply: the callback is typed with DriverInfoSM itself, matching the
		// class passed to returns.
		L.service.request("getDriverInfo").returns(DriverInfoSM.class)
				.with(driverID).whenDone(callback);
	}

	/** 判断司机账号可用 */
	public static void isLogin(String accoundID, String password,
			DataCallback<DriverLoginSM> callback) {
		// The account and password go out as plain arguments in this order, and the result is read
		// from the DriverLoginSM reply.
		L.service.request("isLogin").returns(DriverLoginSM.class)
				.with(accoundID, password).whenDone(callback);
	}

	/** 司机上班 */
	public static void startWork(String driverID,
			DataCallback<StartWorkSM> callback) {
		// startWork and overWork take the same single driverID and differ only in operation name
		// and reply model.
		L.service.request("startWork").returns(StartWorkSM.class)
				.with(driverID).whenDone(callback);
	}

	/** 获取TOP5司机 */
	public static void getTOP5DriverList(String 派单区域, double X轴, double Y轴,
			DataCallback<ArrayList<Top5ModelSM>> callback) {
		// The three parameters are sent in order (派单区域, then X轴, then Y轴). This name differs from
		// getTop5DriverList only by letter case, and it is a separate operation with different
		// arguments.
		L.service.request("getTOP5DriverList").returns(Top5ModelSM.class)
				.with(派单区域, X轴, Y轴).whenDone(callback);
	}

	/** 司机下班 */
	public static void overWork(String driverID,
			DataCallback<OverWorkSM> callback) {
		L.service.request("overWork").returns(OverWorkSM.class)
				.with(driverID).whenDone(callback);
	}

	/** 司机退出登录 */
	public static void exitLogin(String driverID,
			DataCallback<ExitLoginSM> callback) {
		L.service.request("exitLogin").returns(ExitLoginSM.class)
				.with(driverID).whenDone(callback);
	}

	/** 司机余额 */
	public static void getDriverAccount(String driverID,
			DataCallback<DriverAccountSM> callback) {
		L.service.request("getDriverAccount").returns(DriverAccountSM.class)
				.with(driverID).whenDone(callback);
	}

	/** 获取城市价格列表 */
	public static void getCityPrice(DataCallback<PriceListSM> callback) {
		// The chain still passes through with(), here with no arguments, before the callback is
		// attached.
		L.service.request("getCityPrice").returns(PriceListSM.class).with()
				.whenDone(callback);
	}

	/** 公司信息 */
	public static void info(DataCallback<CompanyInfoSM> callback) {
		L.service.request("info").returns(CompanyInfoSM.class).with()
				.whenDone(callback);
	}

	/** 派单区域不为空，执行自动找司机操作 */
	public static void dispCallOrder(String userID,
			DataCallback<PlaceOrderSM> callback) {
		L.service.request("dispCallOrder").returns(PlaceOrderSM.class)
				.with(userID).whenDone(callback);
	}

	/** 获取代驾费用 */
	public static void getRunPrice(float position,
			DataCallback<RunningPriceSM> callback) {
		// The float position is passed unchanged, and the result arrives as RunningPriceSM.
		L.service.request("getRunPrice").returns(RunningPriceSM.class)
				.with(position).whenDone(callback);
	}

	/** 根据订单获取订单经纪人 */
	public static void driverOrder(String 订单序列,int 时段,
			DataCallback<OrderStateSM> callback) {
		// 订单序列 then 时段 is the positional order sent.
		L.service.request("driverOrder").returns(OrderStateSM.class)
				.with(订单序列,时段).whenDone(callback);
	}

	/** 下单，判断用户是否可以使用 */
	public static void isOrder(String userID,
			DataCallback<IsOrderSM> callback) {
		L.service.request("isOrder").returns(IsOrderSM.class).with(userID)
				.whenDone(callback);
	}

	/** 填写手机后下单 */
	public static void fillOrder(String tele, String userID,
			DataCallback<InitOrdSM> callback) {
		L.service.request("fillOrder").returns(InitOrdSM.class)
				.with(tele, userID).whenDone(callback);
	}

	/** 确认订单 */
	public static void firmOrder(String orderID,
			DataCallback<PlaceOrderSM> callback) {
		// firmOrder and dispCallOrder both reply with PlaceOrderSM, though one sends an order ID
		// and the other a user ID.
		L.service.request("firmOrder").returns(PlaceOrderSM.class).with(orderID)
				.whenDone(callback);
	}

	/** 通过用户获取订单 */
	public static void getOrderByUser(String userID,
			DataCallback<ReceOrderSM> callback) {
		L.service.request("getOrderByUser").returns(ReceOrderSM.class)
				.with(userID).whenDone(callback);
	}

	/** 开始代驾 */
	public static void startOrder(String orderID,
			DataCallback<StartOrderSM> callback) {
		L.service.request("startOrder").returns(StartOrderSM.class)
				.with(orderID).whenDone(callback);
	}

	/** 取消代驾 */
	public static void cancelOrder(String orderID, Jujueliyou jujueliyou,
			DataCallback<CancelOrderSM> callback) {
		// The Jujueliyou object is sent as the second argument, after the order ID.
		L.service.request("cancelOrder").returns(CancelOrderSM.class)
				.with(orderID, jujueliyou).whenDone(callback);
	}

	/** 结束代驾 */
	public static void finishOrder(String orderID, float runprice,
			String overAddress, DataCallback<OrderFinishSM> callback) {
		// runprice, a float, and overAddress, a string, follow orderID in that order.
		L.service.request("finishOrder").returns(OrderFinishSM.class)
				.with(orderID, runprice, overAddress).whenDone(callback);
	}

	/** 通过用户和订单ID获查看订单详情 */
	public static void getOneOrdersByUser(int userID, String orderID,
			DataCallback<ArrayList<ReceOrderSM>> callback) {
		// Unlike getOrderByUser, userID here is an int and the reply is a list of ReceOrderSM
		// rather than one object.
		L.service.request("getOneOrdersByUser").returns(ReceOrderSM.class)
				.with(userID, orderID).whenDone(callback);
	}

	/** 发送订单 */
	public static void sendOrder(int userID, int tabCount, double userx,
			double usery, String userAddress, String tele,
			DataCallback<ArrayList<PlaceOrderSM>> callback) {
		// Six arguments go out in fixed order: user ID, tabCount, the two coordinates, address
		// text and phone. Swapping userx and usery would send the position transposed.
		L.service
				.request("sendOrder")
				.returns(PlaceOrderSM.class)
				.with(userID, tabCount, userx, usery, userAddress, tele)
				.whenDone(callback);
	}

	/** 一键下单，判断用户是否可以使用 */
	public static void getYijianOrderReady(String userID,
			DataCallback<OrderReadySM> callback) {
		L.service.request("getYijianOrderReady").returns(OrderReadySM.class)
				.with(userID).whenDone(callback);
	}

	/** 选择司机后下单 */
	public static void initOrder(String 司机ID, int 用户ID, String 订单序列号,
			DataCallback<InitOrdSM> callback) {
		// 司机ID, 用户ID and 订单序列号 go out in that order; 用户ID is an int while the other two are
		// strings.
		L.service.request("initOrder").returns(InitOrdSM.class)
				.with(司机ID, 用户ID, 订单序列号).whenDone(callback);
	}

	/** 支付订单 */
	public static void payOrder(String payType, String orderID, int userID,
			DataCallback<PaySM> callback) {
		// payType comes before orderID and userID, so callers must pass the payment type first.
		L.service.request("payOrder").returns(PaySM.class)
				.with(payType, orderID,  userID).whenDone(callback);
	}

	/** 绑定手机号 */
	public static void bindTele(String userID, String tele,
			DataCallback<ActCodeSM> callback) {
		// bindTele and registerTele both reply with ActCodeSM, and bindTele sends the user ID
		// before the phone number.
		L.service.request("bindTele").returns(ActCodeSM.class)
				.with(userID, tele).whenDone(callback);
	}

	/** 保存用户信息 */
	public static void saveAccount(String userID, String usname,
			String sextype, String peoplelxtel, String carnums,
			DataCallback<SaveUserAccSM> callback) {
		// Five strings are sent in a fixed order and the service receives them by position, so the
		// parameter order here is the contract.
		L.service
				.request("saveAccount")
				.returns(SaveUserAccSM.class)
				.with(userID, usname, sextype, peoplelxtel, carnums)
				.whenDone(callback);
	}

	/** 获取用户信息 */
	public static void editAccount(String userID,
			DataCallback<EditAccountSM> callback) {
		L.service.request("editAccount").returns(EditAccountSM.class)
				.with(userID).whenDone(callback);
	}

	/** 获取当前订单 */
	public static void getCurrentOrder(String userID,
			DataCallback<ArrayList<UserCurrOrdSM>> callback) {
		// This is a list reply, and UserCurrOrdSM is the element class of the ArrayList the
		// callback receives.
		L.service.request("getCurrentOrder").returns(UserCurrOrdSM.class)
				.with(userID).whenDone(callback);
	}

	/** 获取收藏地址 */
	public static void getAddress(String userID,
			DataCallback<ArrayList<UserAddressSM>> callback) {
		L.service.request("getAddress").returns(UserAddressSM.class)
				.with(userID).whenDone(callback);
	}

	/** 获取历史订单 */
	public static void getHistoryOrder(String userID,
			DataCallback<ArrayList<HistoryOrderSM>> callback) {
		L.service.request("getHistoryOrder").returns(HistoryOrderSM.class)
				.with(userID).whenDone(callback);
	}

	/** 获取TOP5司机 */
	public static void getTop5DriverList(double userx, double usery,
			DataCallback<ArrayList<Top5ModelSM>> callback) {
		L.service.request("getTop5DriverList").returns(Top5ModelSM.class)
				.with(userx, usery).whenDone(callback);
	}

	/** 判断用户绑定状态 */
	public static void isBind(String userID, DataCallback<HomeIsBindSM> callback) {
		L.service.request("isBind").returns(HomeIsBindSM.class).with(userID)
				.whenDone(callback);
	}

	/** 代金券充值 */
	public static void recharge(String cardNums, String userID,
			DataCallback<RechargeSM> callback) {
		// cardNums precedes userID, the reverse of bindTele's order.
		L.service.request("recharge").returns(RechargeSM.class)
				.with(cardNums, userID).whenDone(callback);
	}

	/** 司机评论 */
	public static void setEvaluate(String orderID, int lxtypeID,
			DataCallback<EvaluateSM> callback) {
		// lxtypeID is sent as an int after the order ID.
		L.service.request("setEvaluate").returns(EvaluateSM.class)
				.with(orderID,lxtypeID).whenDone(callback);
	}

	/** 获取用户余额 */
	public static void getUserAccountPrice(int userID,
			DataCallback<UserAccountSM> callback) {
		// userID is an int here, while logOut and most user calls take it as a string.
		L.service.request("getUserAccountPrice").returns(UserAccountSM.class)
				.with(userID).whenDone(callback);
	}

	/** 退出登录 */
	public static void logOut(String userID, DataCallback<LogOutSM> callback) {
		L.service.request("logOut").returns(LogOutSM.class).with(userID)
				.whenDone(callback);
	}

	/** 注册获取验证码 */
	public static void registerTele(String tele,
			DataCallback<ActCodeSM> callback) {
		L.service.request("registerTele").returns(ActCodeSM.class).with(tele)
				.whenDone(callback);
	}

}
