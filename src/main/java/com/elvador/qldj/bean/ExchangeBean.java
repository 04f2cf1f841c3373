package com.elvador.qldj.bean;

/**
 * Reply of /Api/GetUserTransactionRecord type 3 (gift exchanges): same shape as UserCounvertBean.
 */
public class ExchangeBean extends UserCounvertBean {
}
