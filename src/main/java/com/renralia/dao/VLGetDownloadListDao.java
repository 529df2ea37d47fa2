/*
 * Fetches the download list from the APPLI_GET_DOWNLOAD_LIST CGI and turns each entry into a DTO
 * holding a file name and a data version.
 */
package com.renralia.dao;

import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLDownloadFileDto;
import com.renralia.dto.VLJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * ダウンロードリスト取得クラス
 *
 */
public class VLGetDownloadListDao extends AbstractVLCgiDao<List<VLDownloadFileDto>> {

    /**
     * ダウンロードDtoの作成
     * 
     * @param json
     *            JSONObject
     * @return ダウンロードDto
     */
    private VLDownloadFileDto createDownloadDto(VLJSONObject json) {
        VLDownloadFileDto result = new VLDownloadFileDto();

        result.setFileName(json.getString(VLCgiParam.FIRST_DL_FILE_NAME));
        result.setVersion(json.getInt(VLCgiParam.FIRST_DL_DATA_VERSION));

        return result;
    }

    @Override
    protected VLCgi getCgi() {
        return VLCgi.APPLI_GET_DOWNLOAD_LIST;
    }

    @Override
    protected List<VLDownloadFileDto> read(VLJSONObject json) {

        // レスポンス内容が空の場合、処理中断
        List<VLDownloadFileDto> result = null;
        // Only a null response yields null; any other response gives a list, which is empty when
        // the object has no keys.
        if (null != json) {

            // DLリスト初期化
            result = new ArrayList<VLDownloadFileDto>();

            // JSONObject展開
            for (String key : json.getKeyList()) {
                // Every top-level value is read as a nested object, so a response with two keys
                // gives two DTOs in getKeyList order; the keys themselves are not kept.
                VLDownloadFileDto dto = createDownloadDto(json.getJSONObject(key));
                result.add(dto);
            }
        }
        return result;
    }
}
