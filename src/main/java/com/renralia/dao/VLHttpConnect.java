/*
 * Performs HTTP requests through HttpURLConnection and returns raw bytes, a boolean or a parsed
 * JSON object. connect is the single request path: it sends a GET when postParam is null and a
 * POST otherwise, and reads the whole body through analyseWebData. getJSONObject builds an
 * encrypted POST body with createPostParam, adds the user id to the URL, decodes the reply with
 * VLSecurityUtil and parses it as Shift_JIS. comfirm sends a GET to the URL with its query string
 * and turns the text into a boolean, and getByte returns the raw body. Connection and I/O failures
 * are printed and surface to callers as null.
 */
package com.renralia.dao;

import com.renralia.define.IVLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLJSONObject;
import com.renralia.exception.VLRuntimeException;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLLogUtil;
import com.renralia.util.VLSecurityUtil;
import com.renralia.util.VLStringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通信を行い、ＪＳＯＮ形式又はバイナリのデータを取得する。
 */
public class VLHttpConnect {

    /** バッファサイズ */
    private static final int BUFFER_SIZE = 1024;

    /**
     * ＣＧＩにアクセスし、その結果を真偽値で返す。
     *
     * @param cgi CGIクエリパラメータオブジェクト
     * @return 結果の真偽値
     */
    public static boolean comfirm(IVLCgi cgi) {

        VLLogUtil.logMethodStart();
        VLLogUtil.logD("connectUrl : ", cgi.getUrlWithParam());

        String result = null;
        // A null postParam makes connect issue a GET. It returns null bytes if the URL is
        // malformed or I/O fails.
        byte[] byteData = connect(cgi.getUrlWithParam(), cgi.getTimeout(), null);

        if (null != byteData) {

            // The bytes are decoded with the platform default charset.
            result = new String(byteData);
            VLLogUtil.logD("result : " + result);

        }

        VLLogUtil.logMethodEnd();

        // When no data arrived, result is still null, and the null is passed to the conversion as
        // is.
        return VLStringUtil.convertStringToBoolean(result);

    }

    /* ========== 補助メソッド ========== */
    /**
     * ＨＴＴＰコネクトを行う。<br>（ＰＯＳＴ／ＧＥＴ兼用）
     *
     * @param   connectUrl       String アクセスするＵＲＬ文字列
     * @param   timeout          int    接続・読み込み時のタイムアウト
     * @param   postParam        String POST時の送信データ（nullならGET）
     * @return  byte[] リクエストで取得したメッセージ
     */
    private static byte[] connect(String connectUrl, int timeout, String postParam) {

        // These are declared outside the try block so the finally block can disconnect and close
        // them.
        HttpURLConnection con = null;
        byte[] responseData = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        try {

            /* ＵＲＬを生成してコネクションを開く */
            URL url = new URL(connectUrl);
            con = (HttpURLConnection) url.openConnection();

            /* タイムアウトを設定 */
            con.setConnectTimeout(timeout);
            // The same value is used for both the connect timeout and the read timeout;
            // HttpURLConnection takes milliseconds.
            con.setReadTimeout(timeout);

            // This asks the server not to keep the connection alive after the response.
            con.setRequestProperty("Connection", "close");

            if (null == postParam) {

                con.setRequestMethod("GET");
                con.setRequestProperty("Content-Type", "text/plain");
                con.connect();
                bis = new BufferedInputStream(con.getInputStream());
                responseData = analyseWebData(bis);

            } else {

                con.setRequestMethod("POST");
                // setDoOutput must be set before getOutputStream is called to send a request body.
                con.setDoOutput(true);
                bos = new BufferedOutputStream(con.getOutputStream());
                // The body is encoded with the platform default charset, and its full length is
                // written.
                bos.write(postParam.getBytes(), 0, postParam.getBytes().length);
                bos.flush();
                // The output stream is closed before reading the input stream so the body is
                // completely sent first.
                bos.close();
                bis = new BufferedInputStream(con.getInputStream());
                responseData = analyseWebData(bis);

            }

        } catch (MalformedURLException mue) {

            // After a failure responseData stays null, and connect returns null.
            mue.printStackTrace();

        } catch (IOException ioe) {

            ioe.printStackTrace();

        } finally {

            if (null != con) {

                con.disconnect();

            }

            /* ストリームを閉じる。 */
            if (null != bis) {

                try {

                    bis.close();

                } catch (IOException ex) {

                    // Errors while closing are ignored. analyseWebData has usually closed this
                    // stream already.
                    ;
                }

            }

            if (null != bos) {

                try {
                    bos.close();

                } catch (IOException ex) {

                    ;

                }

            }

        }

        return responseData;

    }

    /**
     * ストリームから全データを読み込む。
     * @param   inStream 入力ストリーム
     * @return  byte[] ダウンロードに成功したデータの内容
     * @throws  IOException
     **/
    private static byte[] analyseWebData(BufferedInputStream inStream) throws IOException {

        /* 一時詰め替えデータ */
        List<byte[]> bufferList = new ArrayList<byte[]>();
        /* 読み込み用のバッファ */
        byte[] buffer = new byte[BUFFER_SIZE];

        /* 読み込み終了判定 */
        int readStatus = 0;

        /* 次の出力を受け取るための変数 */
        int nextData = 0;
        /* 繰り返しカウント */
        int countRepeat = 0;
        /* 繰り返しカウント数の合計 */
        int countAllRepeat = 0;

        // The stream is read one byte at a time into 1024-byte chunks. For example, 2500 bytes
        // fill two full chunks, and a third chunk holds the remaining 452 bytes.
        while (-1 != readStatus) {

            /* 次の１バイトを取得 */
            nextData = inStream.read();

            if (-1 != nextData) {

                buffer[countRepeat] = (byte) (nextData & 0xff);
                countAllRepeat++;
                countRepeat++;

                // When a chunk is full it is stored and a fresh one started, so stored chunks are
                // never overwritten.
                if (BUFFER_SIZE <= countRepeat) {

                    bufferList.add(buffer);
                    buffer = new byte[BUFFER_SIZE];
                    countRepeat = 0;

                }

            } else {

                /* バイトリストに追加 */
                bufferList.add(buffer);
                // The partly filled last chunk is stored even when it holds no bytes.
                readStatus = -1;

            }

        }

        try {
            inStream.close();

        } catch (IOException e) {

        }

        /* カウントを「０」に戻す */
        countRepeat = 0;

        /* ファイルの内容を設定する */
        byte[] data = null;

        nextData = readStatus;

        if (0 != countAllRepeat || nextData == -1) {

            // The array is sized to the exact total byte count. An empty body gives a zero-length
            // array.
            data = new byte[countAllRepeat];

        } else {

            throw new IOException("contents file size zero");

        }

        for (byte[] byteList : bufferList) {

            int arraySize = byteList.length;
            for (int i = 0; i < arraySize; i++) {

                // The break drops the unused tail of the last chunk. With 2500 bytes, copying
                // stops after 1024 + 1024 + 452 bytes.
                if (data.length <= countRepeat) {

                    break;

                }

                data[countRepeat++] = byteList[i];

            }

        }

        return data;

    }

    /**
     * ＪＳＯＮ形式のオブジェクトを取得する。
     *
     * @param   cgi  ＣＧＩクエリパラメータオブジェクト
     * @return  ＪＳＯＮ形式のオブジェクト
     **/
    public static VLJSONObject getJSONObject(IVLCgi cgi) {

        /* 返り値となるＪＳＯＮオブジェクト */
        VLJSONObject jsonObject = null;

        // A null cgi gives an empty JSON object and makes no request.
        VLLogUtil.logMethodStart();

        /* ＣＧＩクエリパラメータがＮｕｌｌなら */
        if (null == cgi) {

            /* ＪＳＯＮオブジェクトを生成 */
            jsonObject = VLJSONObject.create();

        } else {

            /* ＵＲＬを取得し出力 */
            VLLogUtil.logD("connectUrl : ", cgi.getUrl());

            // The user id goes in the query string. All CGI parameters travel in the encrypted
            // POST body.
            byte[] recieveByte = connect(cgi.getUrl() + "?dlap_uid=" + VLUserPref.getDlapUid(), cgi.getTimeout(), createPostParam(cgi));

            /* byte配列を取得できたら */
            if (null != recieveByte) {

                /* データ復号化 */
                if (recieveByte.length != 0) {

                    // Only a non-empty body is decrypted. An empty body returns an empty JSON
                    // object right away.
                    recieveByte = VLSecurityUtil.decode(recieveByte);

                } else {

                    /* ＪＳＯＮオブジェクトを生成 */
                    jsonObject = VLJSONObject.create();

                    return jsonObject;

                }

                /* 文字コード変換 */
                try {

                    // The decrypted bytes are read as Shift_JIS text before JSON parsing.
                    jsonObject = VLJSONObject.create(new String(recieveByte, "SJIS"));

                } catch (UnsupportedEncodingException e) {

                    throw new VLRuntimeException(e);

                }

                /* 後処理を終了 */
                VLLogUtil.logMethodEnd();

            }

        }

        // This is null when the request failed.
        return jsonObject;

    }

    /**
     * 送信用パラメータを作成する。
     *
     * @param   cgi  ＣＧＩクエリパラメータオブジェクト
     * @return  送信用データ
     **/
    private static String createPostParam(IVLCgi cgi) {

        /* ＪＳＯＮオブジェクトを作成 */
        VLJSONObject sendData = VLJSONObject.create();

        /* CGIパラメータを順番に処理 */
        Map<VLCgiParam, Object> paramMap = cgi.getParamMap();
        // Parameters are put in the map's iteration order.
        for (Map.Entry<VLCgiParam, Object> param : paramMap.entrySet()) {

            /* ＣＧＩパラメータを定義 */
            String key = param.getKey().getParam();
            Object value = param.getValue();

            /* ログ出力 */
            VLLogUtil.logD("key : ", key);
            VLLogUtil.logD("value : ", value);

            /* マルチバイト文字が含まれる場合はエンコードして送る */
            if (null != value && value instanceof String) {

                /* エンコード対象文字列を定義 */
                String stringValue = (String) value;

                // A string whose default-charset byte count exceeds its character count contains
                // multibyte characters. For example, ASCII "abc" gives 3 characters and 3 bytes,
                // so it is sent without encoding.
                if (stringValue.length() < stringValue.getBytes().length) {

                    /* ログ出力 */
                    VLLogUtil.logD("value encode");

                    /* エンコード実行 */
                    value = VLStringUtil.encode(stringValue);

                }

            }

            sendData.put(key, value);

        }

        /* ログ出力 */
        VLLogUtil.logD("postParam : ", sendData);

        /* 暗号化を実行 */
        String enc = VLSecurityUtil.pass(sendData.toString());

        /* 送信ＣＧＩパラメータを作成して返す */
        String key = VLCgiParam.JSON_SEND_DATA.getParam();
        // The result is a single form field, for example JSON_SEND_DATA's name, then "=", then the
        // encrypted JSON text.
        return VLStringUtil.concatenate(key, "=", enc);

    }

    /**
     * バイナリデータを取得する。
     *
     * @param url ＵＲＬ
     * @param timeout タイムアウト
     * @return バイナリデータ
     */
    public static byte[] getByte(String url, int timeout) {

        /* 処理開始ログ出力 */
        VLLogUtil.logMethodStart();

        /* ＵＲＬを取得し出力 */
        VLLogUtil.logD("connectUrl : ", url);

        /* バイナリデータ取得 */
        byte[] recieveByte = connect(url, timeout, null);

        /* 処理終了ログ出力 */
        VLLogUtil.logMethodEnd();

        // This is null when the request failed.
        return recieveByte;
    }

}
