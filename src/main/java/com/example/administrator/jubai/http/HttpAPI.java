/*
 * Server addresses are kept as string constants in one interface, and fields of an interface are
 * implicitly public, static and final. Callers read them by name, and nothing here builds a
 * request. HOST and FACE are bare host roots. Every other constant is a complete endpoint URL on
 * the API host that ends in .do and is grouped by the module segment after finder/public.
 */
package com.example.administrator.jubai.http;

public interface HttpAPI {
    /**
     * HOST points at a different host from all the other constants and has no trailing slash, so
     * any path appended to it needs its own leading slash.
     */
    String HOST = "http://www.mall-host.example";

    String UNION = "http://www.shop-api.example/finder/public/yonghu/image.do";//查询图片
    /**
     * FACE is the API host root with a trailing slash, so a path appended to it should not start
     * with another slash or the URL gets a double slash.
     */
    String FACE = "http://www.shop-api.example/";
    String YHQ = "http://www.shop-api.example/finder/public/order/youHui.do";//优惠券
    String  DELSHANGPIN = "http://www.shop-api.example/finder/public/cart/shanChuGoods.do";//删除商品




    /**
     * The address module also carries the withdrawal, password, search and category endpoints, so
     * the path segment alone does not say which feature an endpoint serves.
     */
    String TXSQ = "http://www.shop-api.example/finder/public/address/intixian.do";//提现
    String  CXSFYDZ="http://www.shop-api.example/finder/public/order/queryAddress.do";//查询收货姓名地址
    String XIUGAIMM="http://www.shop-api.example/finder/public/address/updatepassword.do";//修改登录密码

    /**
     * Several order endpoints come in A and B pairs (wanCheng, daiFaHuo, daiShouHuo). The trailing
     * comments mark A as the merchant side and B as the user side, so choose the constant that
     * matches the caller's role.
     */
    String  YHYWC="http://www.shop-api.example/finder/public/order/wanChengB.do";//已完成
    String TXJLZS = "http://www.shop-api.example/finder/public/address/Querycash.do";//提现记录展示

    String BIANJISHANGPIN="http://www.shop-api.example/finder/public/cart/upGoods.do";//编辑商品
    String  SJDFK="http://www.shop-api.example/finder/public/order/daiFaHuoA.do";//商家代发货
    String  SJYWC="http://www.shop-api.example/finder/public/order/wanChengA.do";//商家已完成
    String YHDFKSC = "http://www.shop-api.example/finder/public/order/deleteOrder.do";//删除已完成订单
    String DDCGZF="http://www.shop-api.example/finder/public/order/zhiFuSuccess.do";//订单成功支付
    String DEGNLU = "http://www.shop-api.example/finder/public/yonghu/denglu.do";//登陆
    String ZHUCE = "http://www.shop-api.example/finder/public/yonghu/zhuce.do";//注册
    String LLLL = "http://www.shop-api.example/finder/public/shouye/zhuYe.do";//商品
    String TUPIAN = "http://www.shop-api.example/finder/public/yonghu/sc.do";//上传的图片
    /**
     * These five address endpoints differ only by a numeric suffix in the constant name, so check
     * the trailing comment before using one.
     */
    String DIZHIceshi = "http://www.shop-api.example/finder/public/address/queryaddress.do";//查询地址
    String DIZHIceshi2 = "http://www.shop-api.example/finder/public/address/insertaddress.do";//添加地址
    String DIZHIceshi3 = "http://www.shop-api.example/finder/public/address/updataaddress.do";//修改地址
    String DIZHIceshi4 = "http://www.shop-api.example/finder/public/address/deleteaddress.do";//删除地址
    String DIZHIceshi5 = "http://www.shop-api.example/finder/public/address/defaultaddress.do";//设置默认地址
    String FENLEISHOP = "http://www.shop-api.example/finder/public/cart/getfenlei.do";//所有分类
    String FENLEISHOP2 = "http://www.shop-api.example/finder/public/cart/getfl.do";//查询分类下的商品
    String ADDFENLEI = "http://www.shop-api.example/finder/public/cart/fenlei.do";//添加分类
    String ADDGOOD = "http://www.shop-api.example/finder/public/cart/addgoods.do";//发布商品
    String GOODS = "http://www.shop-api.example/finder/public/cart/display.do";//查看商品
    String SCDDH = "http://www.shop-api.example/finder/public/order/addorder.do";//生成订单号
    String  CHABENDIAN="http://www.shop-api.example/finder/public/cart/showGoods.do";//查询本店

    String FENLEIDA = "http://www.shop-api.example/finder/public/address/querybigclassification.do";//分类大的name
    String SSSP = "http://www.shop-api.example/finder/public/address/qureygoods.do";//搜索商品查询

    String GWCSHOW = "http://www.shop-api.example/finder/public/cart/showCart.do";//购物车查询
    String GWCsc = "http://www.shop-api.example/finder/public/cart/deleteCart.do";//购物车删除
    String  SPXP="http://www.shop-api.example/finder/public/cart/newGoods.do";//新品推荐
    String  GWCSL="http://www.shop-api.example/finder/public/cart/upCart.do";//购物车修改数量
    String TIANJIAGWC = "http://www.shop-api.example/finder/public/cart/addCart.do";//购物车添加
    String  SJDSH="http://www.shop-api.example/finder/public/order/daiShouHuoA.do";//商家代收货
    String  SJQRFH="http://www.shop-api.example/finder/public/order/faHuo.do";//卖家确认发货
    String YHQRSH = "http://www.shop-api.example/finder/public/order/shouHuo.do";//用户确认收货
    String PFSCXYE = "http://www.shop-api.example/finder/public/order/Money.do";//商家查询
    String SSDP = "http://www.shop-api.example/finder/public/address/qureyshop.do";//搜索店铺查询
    String XGZFMM = "http://www.shop-api.example/finder/public/address/updatesecondpassword.do";//修改支付密码
    String  XGSJML="http://www.shop-api.example/finder/public/address/upSml.do";//小类名修改
    String  XGerJML="http://www.shop-api.example/finder/public/cart/upFenLei.do";//二级分类名修改
    String  CXSYDD="http://www.shop-api.example/finder/public/order/showOrder.do";//查询商家订单



    String  YHDSH="http://www.shop-api.example/finder/public/order/daiShouHuoB.do";//用户代收货
    String  YHDFH="http://www.shop-api.example/finder/public/order/daiFaHuoB.do";//用户代发货

    /**
     * The home-page module holds the version check and the home data endpoints, beside the goods
     * endpoint in LLLL.
     */
    String BBGXCX = "http://www.shop-api.example/finder/public/shouye/gengXin.do";//版本更新查询
    String SYSJZS = "http://www.shop-api.example/finder/public/shouye/zhanShi.do";//首页数据展示

}
