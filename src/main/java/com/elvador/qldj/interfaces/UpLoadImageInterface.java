/*
 * Callback pair reporting an image upload as an OkHttp Response or a failure string.
 */
package com.elvador.qldj.interfaces;

import okhttp3.Response;

/*
*描述：图片上传结果回调
*/
public interface UpLoadImageInterface {
    void upLoadImageSuccess(Response response);

    void upLoadImageFialed(String str);
}
