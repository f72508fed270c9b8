package com.velsaro.faceVision.util;

import com.velsaro.bean.core.BeanContextHolder;
import com.velsaro.faceVision.config.FaceInfo;
import com.velsaro.faceVision.entity.Compare;
import com.velsaro.faceVision.entity.Detail;
import com.velsaro.faceVision.entity.Detect;
import com.velsaro.faceVision.entity.IdCard;
import com.velsaro.faceVision.entity.Search;
import com.velsaro.faceVision.service.FaceService;

import java.io.File;

/**
 * Facade over one static FaceService. Every FaceUtil caller shares that service, so settings
 * applied by either getInstance overload affect all callers.
 */
public class FaceUtil {

    private static String apiKey;
    private static String apiSecret;
    /**
     * Endpoint URLs are fixed here and copied into the service on every getInstance call. A
     * changed value only reaches the service after the next getInstance. The system property
     * face.host, when set, takes the place of their scheme and host.
     */
    private static String host = System.getProperty("face.host", "https://api-cn.faceplusplus.com");
    private static String ocridcard = host + "/cardpp/v1/ocridcard";
    private static String detect = host + "/facepp/v3/detect";
    private static String compare = host + "/facepp/v3/compare";
    private static String search = host + "/facepp/v3/search";
    private static String setuserid = host + "/facepp/v3/face/setuserid";
    private static String getdetail = host + "/facepp/v3/face/getdetail";

    private static volatile FaceUtil faceUtil;
    /**
     * Created once when the class loads and never replaced. Credentials and endpoints are written
     * into this object rather than passed with each request.
     */
    private static FaceService faceService = new FaceService();

    private FaceUtil(){

    }

    /**
     * 获取对象(单例模式)，apiKey 和 apiSecret 从 Spring 容器中的 FaceInfo 读取
     * @return FaceUtil 实例
     */
    public static FaceUtil getInstance() {
        if (null == faceUtil) {
            // 第一层判断不加锁（优化性能），多个线程可能都到了这里
            synchronized (FaceUtil.class){
                if (null == faceUtil) {
                    // FaceInfo is read only when the singleton is first created, so the Spring
                    // application context must already be available then. If getInstance(key, secret)
                    // ran first, this branch is skipped and the earlier key and secret stay in use.
                    FaceInfo faceInfo = BeanContextHolder.getApplicationContext().getBean(FaceInfo.class);
                    apiKey = faceInfo.getApiKey();
                    apiSecret = faceInfo.getApiSecret();
                    // Set last, so a thread that sees the instance also sees the key and secret.
                    faceUtil = new FaceUtil();
                }
            }
        }
        // Pushed on every call, not only at creation. The service therefore picks up whatever
        // apiKey and apiSecret currently hold, including values set by the other overload.
        faceService.setApiKey(apiKey);
        faceService.setApiSecret(apiSecret);
        faceService.setOcridcard(ocridcard);
        faceService.setDetect(detect);
        faceService.setCompare(compare);
        faceService.setSearch(search);
        faceService.setGetdetail(getdetail);
        faceService.setSetuserid(setuserid);
        return faceUtil;
    }

    /**
     * 获取对象(单例模式)，使用传入的 key 和 secret
     * @return FaceUtil 实例
     */
    public static FaceUtil getInstance(String key,String secret) {
        if (null == faceUtil) {
            // 第一层判断不加锁（优化性能），多个线程可能都到了这里
            synchronized (FaceUtil.class){
                // Unlike the no-argument overload, creation here never touches the Spring
                // container.
                if (null == faceUtil)
                    faceUtil = new FaceUtil();
            }
        }
        // Overwrites the shared static credentials on every call, outside the lock. All FaceUtil
        // users then send requests with this key and secret until another getInstance call changes
        // them.
        apiKey = key;
        apiSecret = secret;
        faceService.setApiKey(apiKey);
        faceService.setApiSecret(apiSecret);
        faceService.setOcridcard(ocridcard);
        faceService.setDetect(detect);
        faceService.setCompare(compare);
        faceService.setSearch(search);
        faceService.setGetdetail(getdetail);
        faceService.setSetuserid(setuserid);
        return faceUtil;
    }

    /**
     * OCR身份证识别 功能是通过 OCR 技术将身份证图片上的结构化信息转化为文字信息返回，支持中国大陆地区的 1996 版和 2004 版二代身份证正反面。
     * @param file          图片
     * @param image_base64  Base64 编码后的图片数据base64编码后的大小不超过5MB，最短边至少36px，最长边最大4096px; image_file和image_url二者必填最多一个
     * @param file_url      图片的 URL; image_file和image_url二者必填最多一个,图片大小5M以内
     * @return              身份证识别结果
     */
    public IdCard ocridcard(File file,String image_base64,String file_url){
        return faceService.ocridcard(file,image_base64,file_url);
    }

    /**
     * 人脸检测,返回图片中人脸的位置、性别、年龄、肤色等属性，支持对检测到的人脸进行五官及 83 个特征点的定位，并根据用户终端的设备情况，将检测到的人脸框、特征点位置、眼部位置、鼻子位置、嘴巴位置、
     * 眉毛位置和图像的 Landmark 进行标注。
     * @param file              图片文件
     * @param image_base64      图片BASE64编码:仅支持JPG、PNG格式,图片像素应该大于等于-180*180像素，保证长度或宽度不小于48像素。如果图片长边大于1920像素，返回结果可能影响人脸检测结果，同时除了人脸以外的其他参数处理速度也会受到影响
     * @param image_url         图片URL:仅支持JPG、PNG格式,图片像素应该大于等于-180*180像素，保证长度或宽度不小于48像素。图像文件不能大于 2MB。如果图片长边大于 1920，请压缩后使用。 如果图片长边大于1920像素，返回结果可能影响人脸检测结果，同时除了人脸以外的其他参数处理速度也会受到影响
     * @param return_landmark   人脸关键点返回结果选项 0代表不返回人脸关键点，1代表返回 83 个人脸关键点，2代表返回 106 个人脸关键点。默认为 0，不返回人脸点。
     * @param return_attributes 检测结果中包含的人脸参数。目前有 gender、age、 smiling、headpose、facequality、blur、eyestatus、emotion、ethnicity、beauty、mouthstatus、eyegaze、skinstatus 共 13 类人脸属性。
     *                          可以同时填写多个参数，用“,”分隔。headpose 及 eyestatus 中的内容计算成本较低，几乎不耗时；facequality、emotion、ethnicity、beauty、skinstatus 中的内容计算速度较快，耗时较少；gender、age、smiling、blur、mouthstatus、eyegaze 中的内容计算时间较长，约为前述项目的两倍，在有延时要求时应避免使用。使用 all 可以检测所有属性。
     * @param calculate_all     超值版和标准版特有属性，设置为 1 时等同于 return_other_attributes=all，可计算除表情外所有属性。设置为 0 时不进行任何操作，即 return_other_attributes 正常生效。return_other_attributes 中明确设置的属性仍有效。
     * @param face_rectangle    人脸的返回格式，会影响所有和人脸相关的返回的检测框格式。auto=soon，不填代表 Offset 格式；left,top,width,height 代表 left:人脸框左上角的横坐标，top:人脸框左上角的纵坐标，width:人脸框的宽度，height:人脸框的高度；left,top,right,bottom 代表 left:人脸框左上角的横坐标，top:人脸框左上角的纵坐标，right:人脸框右下角的横坐标，bottom:人脸框右下角的纵坐标；square 代表 top:人脸框的上边边长，left:人脸框的左边边长，size:宽度边长和高度边长的均值，side:正方形边长
     * @param beauty_score_min  取值范围为 0 到 100。检测结果中仅包含美丑评分大于设定值的人脸信息
     * @param beauty_score_max  取值范围为 0 到 100。检测结果中仅包含美丑评分小于设定值的人脸信息
     * @return                  人脸检测结果
     */
    public Detect detect(File file, String image_base64, String image_url, Integer return_landmark, String return_attributes, Integer calculate_all, String face_rectangle, Integer beauty_score_min,Integer beauty_score_max){
        return faceService.detect(file,image_base64,image_url,return_landmark,return_attributes,calculate_all,face_rectangle,beauty_score_min,beauty_score_max);
    }

    /**
     * 人脸比对,人脸比对接口会对两个人脸间的相似度进行分析，返回两张脸是同一个人的置信度。
     * @param face_token1   通过调用人脸检测detect获得的人脸标识,与image_url1等参数4选1
     * @param image_url1    图片的URL,与face_token1等参数4选1
     * @param image_file1   二进制图片文件,与face_token1等参数4选1
     * @param image_base64_1 Base64编码的二进制图片数据,与face_token1等参数4选1
     * @param face_token2   通过调用人脸检测detect获得的人脸标识,与image_url2等参数4选1
     * @param image_url2    图片的URL,与face_token2等参数4选1
     * @param image_file2   二进制图片文件,与face_token2等参数4选1
     * @param image_base64_2 Base64编码的二进制图片数据,与face_token2等参数4选1
     * @param face_rectangle1   face_token1对应人脸的框选结果
     * @param face_rectangle2   face_token2对应人脸的框选结果
     * @return                  人脸比对结果
     */
    public Compare compare(String face_token1, String image_url1, File image_file1, String image_base64_1,String face_token2, String image_url2, File image_file2, String image_base64_2, String face_rectangle1, String face_rectangle2){
        return faceService.compare(face_token1, image_url1, image_file1, image_base64_1, face_token2, image_url2, image_file2, image_base64_2, face_rectangle1, face_rectangle2);
    }

    /**
     * 人脸搜索,在人脸集合中寻找与目标人脸相似的人脸。返回结果按照相似度排序，并显示每个相似度对应的 face_token。
     * @param face_token            通过调用人脸检测detect获得的人脸标识,与其他参数四选一
     * @param image_url             图片的URL,与其他参数四选一
     * @param image_file            二进制图片文件,与其他参数四选一
     * @param image_base64          Base64编码的二进制图片数据,与其他参数四选一
     * @param outer_id              开发者自定义人脸集合的标识,通过人脸集创建创建人脸集合并获得标识 outer_id
     * @param return_result_count   返回相似的人脸个数
     * @param face_rectangle        人脸的返回格式 auto=soon，不填代表 Offset 格式 left,top,width,height 代表 left:人脸框左上角的横坐标，top:人脸框左上角的纵坐标，width:人脸框的宽度，height:人脸框的高度 left,top,right,bottom 代表 left:人脸框左上角的横坐标，top:人脸框左上角的纵坐标，right:人脸框右下角的横坐标，bottom:人脸框右下角的纵坐标 square 代表 top:人脸框的上边边长，left:人脸框的左边边长，size:宽度边长和高度边长的均值，side:正方形边长
     * @return                      人脸搜索结果
     */
    public Search search(String face_token, String image_url, File image_file, String image_base64,String outer_id, int return_result_count, String face_rectangle){
        return faceService.search(face_token, image_url, image_file, image_base64, outer_id, return_result_count, face_rectangle);
    }

    /**
     * 获取详细
     * @param face_token      通过调用人脸检测detect获得的人脸标识
     * @return                人脸的详细信息
     */
    public Detail getdetail(String face_token){
        return faceService.getdetail(face_token);
    }

    /**
     * 给人脸设置用户信息
     * @param face_token            通过调用人脸检测detect获得的人脸标识
     * @param user_id               用户 ID，该参数可以用来标识您的用户
     * @return                      设置结果
     */
    public Detail setuserid(String face_token, String user_id){
        return faceService.setuserid(face_token, user_id);
    }

}
