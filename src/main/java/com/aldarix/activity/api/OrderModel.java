package com.aldarix.activity.api;

import com.calrolin.framework.model.BaseModel;
import android.content.Context;
import android.content.SharedPreferences;

import com.aldarix.activity.protocol.OrderListProtocol;
import com.aldarix.activity.protocol.UserInfoProtocol;
import com.aldarix.app.ChildApp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单数据模型：处理订单信息的网络请求。
 * 本数据模型主要处理与订单相关的网络请求，包括加载订单列表、删除订单、上传订单图片、加载物流信息等。
 * 需要注意的是，调用订单数据模型的相关网络请求时，需要传入相应的订单ID或订单标识等参数，具体参考每个方法的说明。
 */
public class OrderModel extends BaseModel {

    /// 应用上下文
    public Context context;

    /// 订单列表数据
    public ArrayList orders = new ArrayList();

    /// 最近一次订单列表请求；更早请求的回复被丢弃
    OrderListHandler latestLoad;

    /**
     * 初始化函数
     *
     * @param context 应用上下文
     */
    public OrderModel(Context context) {
        // The context is kept in a public field as well, because the handlers read model.context
        // to show toasts and to open the user preferences.
        super(context);
        this.context = context;
    }

    // 定义数据响应对象
    public UserInfoProtocol response;

    /**
     * 加载物流信息
     */
    @SuppressWarnings("unchecked")
    public void loadLogistics() {

        // This map is never passed on: the request below sends no parameters, only the path.
        Map map = new HashMap();

        // 创建对象的示例，并准备请求数据
        LogisticsHandler h = new LogisticsHandler(this);

        // This overload takes no parameter map, so the request carries only the path and the
        // JSONObject response type.
        query.request("Order/OrderApi/getwuliu/alt/json", JSONObject.class, h);
        query.send(h);

    }

    // 定义订单响应消息
    public OrderListProtocol orderResponse;


    /**
     * 删除订单
     *
     * @param identity 删除订单的用户标识
     */
    @SuppressWarnings("unchecked")
    public void deleteOrder(String identity) {

        // 使用HashMap封装传递给接口的参数
        Map map = new HashMap();

        // 取出存储用户信息的元素
        SharedPreferences preferences = ChildApp.getUserPreferences(this.context);

        // 使用HashMap封装传递给接口的参数
        map.put("identity", identity);

        // 创建对象的示例，并准备请求数据
        DeleteOrderHandler h = new DeleteOrderHandler(this);

        // The identity value is the only parameter sent for a delete. The result arrives through
        // DeleteOrderHandler, which stores it in response, not orderResponse.
        query.request("Order/OrderApi/delorder/alt/json", JSONObject.class, map, h);
        query.send(h);

    }


    /**
     * 上传订单图片
     *
     * @param identity 订单用户的标识
     * @param myfile_uplaod 要上传的图片文件
     */
    @SuppressWarnings("unchecked")
    public void uploadOrderImage(String identity, File myfile_uplaod) {

        // 使用HashMap封装传递给接口的参数
        Map map = new HashMap();
        // A null identity is still put into the map. How it is sent depends on the query layer.
        map.put("identity", identity);

        // The file entry is added only when a file is given, so a call without an image sends just
        // the identity.
        if (myfile_uplaod != null) {
            // The key is spelled "myfile_upload" even though the parameter is named myfile_uplaod.
            // The key string is what the request sends.
            map.put("myfile_upload", myfile_uplaod);
        }

        // 创建对象的示例，并准备请求数据
        UploadOrderImageHandler h = new UploadOrderImageHandler(this);

        query.request("Order/OrderApi/upyd/alt/json", JSONObject.class, map, h);
        query.send(h);

    }


    /**
     * 加载订单列表
     *
     * @param status 订单状态
     * @param page 页码
     */
    @SuppressWarnings("unchecked")
    public void loadOrderList(String status, String page) {

        // 使用HashMap封装传递给接口的参数
        Map map = new HashMap();
        // The user id comes from stored preferences, not from a parameter. If "_user_id" was never
        // saved, an empty string is sent.
        SharedPreferences preferences = ChildApp.getUserPreferences(this.context);
        String userId = preferences.getString("_user_id", "");
        map.put("user_id", userId);
        map.put("o_status", status);
        map.put("page", page);

        // 创建对象的示例，发起获取订单列表请求
        OrderListHandler h = new OrderListHandler(this);
        latestLoad = h;
        // Results are appended to orders by OrderListHandler. Nothing here clears the list, so a
        // caller reloading from the first page must empty orders itself.
        query.request("Order/OrderApi/orderlist/alt/json", JSONObject.class, map, h);
        query.send(h);


    }


    /**
     * 发送退货物流信息。
     *
     * @param params 退货物流信息参数
     */
    public void returnLogistics(HashMap params) {
        // 创建对象的示例，发起提交退货物流信息请求
        ReturnLogisticsHandler h = new ReturnLogisticsHandler(this);
        // The caller's map is passed as it stands. Its keys must already match the names the
        // endpoint expects.
        query.request("Order/OrderApi/backwuliu/alt/json", JSONObject.class, params, h);
        query.send(h);
    }


    /**
     * 取消订单。
     * 本方法用于用户取消订单操作，需要传入用户的身份标识、已购买商品数量和产品ID等参数。
     *
     * @param orderIdentity    订单的身份标识
     * @param quantity  已购买商品数量
     * @param productId 产品ID
     */
    @SuppressWarnings("unchecked")
    public void cancelOrder(String orderIdentity, String quantity, String productId) {
        // 使用HashMap封装传递给接口的参数
        Map params = new HashMap();
        SharedPreferences preferences = ChildApp.getUserPreferences(this.context);
        // The orderIdentity parameter is sent under the key "identity", not "user_id".
        params.put("identity", orderIdentity);
        params.put("buynum", quantity);
        params.put("p_id", productId);
        // 创建对象的示例，并发起取消订单请求
        CancelOrderHandler h = new CancelOrderHandler(this);
        // The quantity and product id are passed as strings exactly as given, with no range or
        // format check.
        query.request("Order/OrderApi/cancelorder/alt/json", JSONObject.class, params, h);
        query.send(h);
    }


    /**
     * 确认收货。
     * 本方法用于用户确认收到包裹的操作，需要传入用户的身份标识。
     *
     * @param orderIdentity 订单的身份标识
     */
    @SuppressWarnings("unchecked")
    public void confirmReceipt(String orderIdentity) {
        // 使用HashMap封装传递给接口的参数
        Map params = new HashMap();
        SharedPreferences preferences = ChildApp.getUserPreferences(this.context);
        params.put("identity", orderIdentity);
        // 创建对象的示例，并发起确认收货请求
        ConfirmReceiptHandler h = new ConfirmReceiptHandler(this);
        // As with cancelOrder, the orderIdentity value is sent under the key "identity".
        query.request("Order/OrderApi/confirece/alt/json", JSONObject.class, params, h);
        query.send(h);
    }


    /**
     * 支付订单。
     * 本方法用于用户支付订单操作，需要传入支付订单编号和订单编号。
     *
     * @param payOrderCode 支付订单编号
     * @param orderCode 订单编号
     */
    @SuppressWarnings("unchecked")
    public void payOrder(String payOrderCode, String orderCode) {
        // 使用HashMap封装传递给接口的参数
        Map params = new HashMap();
        SharedPreferences preferences = ChildApp.getUserPreferences(this.context);
        params.put("pay_order_code", payOrderCode);
        params.put("order_code", orderCode);
        // 创建对象的示例，并发起支付订单请求
        PayOrderHandler h = new PayOrderHandler(this);
        // PayOrderHandler only logs the outcome. Callers learn the result through the model's
        // response field after notifyResponse.
        query.request("Order/OrderApi/payover/alt/json", JSONObject.class, params, h);
        query.send(h);
    }


    /**
     * 获取退货地址。
     * 本方法根据卖家ID获取退货地址。
     *
     * @param sellerId 卖家ID
     */
    @SuppressWarnings("unchecked")
    public void loadReturnAddress(String sellerId) {
        // 使用HashMap封装传递给接口的参数
        Map params = new HashMap();
        SharedPreferences preferences = ChildApp.getUserPreferences(this.context);
        params.put("seller_id", sellerId);
        // 创建对象的示例，并发起获取退货地址请求
        ReturnAddressHandler h = new ReturnAddressHandler(this);
        // The result is parsed into orderResponse, so it replaces any earlier order-list or
        // logistics result held there.
        query.request("Order/OrderApi/getbackadr/alt/json", JSONObject.class, params, h);
        query.send(h);
    }


    /**
     * 调用 askbfee 接口
     * @param orderIdentity 订单的身份标识
     */
    @SuppressWarnings("unchecked")
    public void requestFee(String orderIdentity) {
        // 使用HashMap封装传递给接口的参数
        Map params = new HashMap();
        params.put("identity", orderIdentity);
        // 创建对象的示例，并发起请求
        FeeHandler h = new FeeHandler(this);
        // The orderIdentity value is sent as "identity". The reply is parsed into orderResponse by
        // FeeHandler.
        query.request("Order/OrderApi/askbfee/alt/json", JSONObject.class, params, h);
        query.send(h);
    }


    /**
     * 加载物流图片
     * @param courier 物流ID
     */
    @SuppressWarnings("unchecked")
    public void loadLogisticsImage(String courier) {
        // 创建对象的示例，并发起获取物流图片请求
        LogisticsImageHandler h = new LogisticsImageHandler(this);
        // courier is joined straight onto the path without encoding. A null value becomes the text
        // "null", and a slash splits it into extra path segments.
        query.request("Order/OrderApi/getwlimg/alt/json/courier/" + courier, JSONObject.class, h);
        query.send(h);
    }
}
