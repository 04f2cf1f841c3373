package com.elvador.qldj.newbet.bean;

/**
 * Reply of /Api/AddUserBankInfo; the caller reads only code and msg, through org.json.
 */
public class BankInfoBean {
}
