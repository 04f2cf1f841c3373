/*
 * Holds shop gifts as a list of Data items, each with an id, a name, a picture and a T钻 price.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /Api/GetShopGoods: gifts priced in T钻.
 */
public class GiftBean {
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        /**
         * id is an int but the price ttDiamond is a string, so the price must be parsed before any
         * arithmetic.
         */
        public int id;
        public String name;
        public String pic;
        public String ttDiamond;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getTtDiamond() {
            return ttDiamond;
        }
    }
}
