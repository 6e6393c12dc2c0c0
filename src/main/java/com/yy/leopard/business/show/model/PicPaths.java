/*
 * Holds four image address strings for one picture, a plain path and three more told apart by the
 * suffixes L, M and S. Each getter returns what its setter last stored, and a field is null until
 * set. The class is Serializable, so an instance can be written out as a byte stream.
 */
package com.yy.leopard.business.show.model;

import java.io.Serializable;

/*
 *  类描述：图片地址s，m，l
 */

public class PicPaths implements Serializable {
    private String picPath;
    private String picPathL;
    private String picPathM;
    private String picPathS;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getPicPathL() {
        return picPathL;
    }

    public void setPicPathL(String picPathL) {
        this.picPathL = picPathL;
    }

    public String getPicPathM() {
        return picPathM;
    }

    public void setPicPathM(String picPathM) {
        this.picPathM = picPathM;
    }

    public String getPicPathS() {
        return picPathS;
    }

    public void setPicPathS(String picPathS) {
        this.picPathS = picPathS;
    }
}
