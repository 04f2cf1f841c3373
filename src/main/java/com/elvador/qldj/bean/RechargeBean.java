package com.elvador.qldj.bean;

/**
 * Reply of /Api/UserRecharge: data.url is the pay page (same shape as PayBean).
 */
public class RechargeBean extends com.elvador.qldj.newbet.bean.PayBean {
}
