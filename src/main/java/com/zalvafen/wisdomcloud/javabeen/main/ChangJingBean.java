/*
 * Mirrors the scene reply for one category: the status fields sit beside a BodyBean whose data
 * list holds one DataBean per scene. Each DataBean groups a list of ImagesOfSceneBean, one video
 * address and a list of GoodsOfSceneBean, which is a separate top-level class in this package.
 * Accessors only read and replace fields. The visible flag shares its object with the server
 * values, so setting it on a DataBean changes it for every holder of that object.
 */
package com.zalvafen.wisdomcloud.javabeen.main;

import java.util.List;

/**
 * Scenes of a category: success 200 and errorCode "0" mean ok; body.data holds the
 * scenes with their images, video and goods. visible is kept on the client (goods grid unfolded).
 */
public class ChangJingBean {
    /**
     * A primitive int, so it reads 0 when never set and can't match 200 by accident.
     */
    private int success;
    private String errorCode;
    private String msg;
    private BodyBean body;

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<DataBean> data;

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * A list of wrapper objects, each with one imageUrl, rather than a list of strings;
             * null until set.
             */
            private List<ImagesOfSceneBean> imagesOfScene;
            /**
             * One address per scene, unlike the image list above.
             */
            private String videoOfScene;
            /**
             * Typed with GoodsOfSceneBean from this package, so a change to that class changes
             * what each scene's goods hold here.
             */
            private List<GoodsOfSceneBean> goodsOfScene;
            /**
             * Defaults to false, so a scene's goods grid starts folded until setVisible(true) is
             * called.
             */
            private boolean visible;

            public void setImagesOfScene(List<ImagesOfSceneBean> imagesOfScene) {
                this.imagesOfScene = imagesOfScene;
            }

            public List<ImagesOfSceneBean> getImagesOfScene() {
                return imagesOfScene;
            }

            public void setVideoOfScene(String videoOfScene) {
                this.videoOfScene = videoOfScene;
            }

            public String getVideoOfScene() {
                return videoOfScene;
            }

            public void setGoodsOfScene(List<GoodsOfSceneBean> goodsOfScene) {
                this.goodsOfScene = goodsOfScene;
            }

            public List<GoodsOfSceneBean> getGoodsOfScene() {
                return goodsOfScene;
            }

            public void setVisible(boolean visible) {
                this.visible = visible;
            }

            public boolean isVisible() {
                return visible;
            }

            /**
             * Nested inside DataBean, so code outside refers to it as
             * ChangJingBean.BodyBean.DataBean.ImagesOfSceneBean.
             */
            public static class ImagesOfSceneBean {
                private String imageUrl;

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
