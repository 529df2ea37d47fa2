/*
 * Lays out a scrolling row of genre icons, one per DTO, where icon number n occupies a 180-wide
 * slot starting at the view's current start x plus 180 times n. An icon is centered when its slot
 * covers the midpoint of the fixed center slot at x 310. The centered icon is drawn over its whole
 * slot, and the rest use the scaled size. The inner CenterPosition and GenreField objects compute
 * these boxes on each call from the view's start position, so icons follow scrolling with no
 * stored offsets.
 */
package com.renralia.activity.view.object;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.view.VLStorySelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;
import com.renralia.dto.VLStorySelectGenreDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 画面下のジャンルのオブジェクト
 *
 */
public class VLGenreSelectIcon extends AbstractVLSurfaceViewObject {

    private static final float OTHER_SCALE = 1.0f;
    private static final int CENTER_X = 310;
    private static final int CENTER_Y = 390;
    private static final int CENTER_WIDTH = 180;
    private static final int CENTER_HEIGHT = 40;
    /**
     * With OTHER_SCALE 1.0 these come out as WIDTH 180, HEIGHT 40, Y 390 and PADDING_X 0. A scale
     * of 0.5 would give 90, 20, Y 400 and padding 45, which keeps a smaller icon centered in its
     * slot.
     */
    private static final int WIDTH = Math.round(CENTER_WIDTH * OTHER_SCALE);
    private static final int HEIGHT = Math.round(CENTER_HEIGHT * OTHER_SCALE);
    private static final int Y = CENTER_Y + (CENTER_HEIGHT - HEIGHT) / 2;
    private static final int PADDING_X = (CENTER_WIDTH - WIDTH) / 2;

    private VLStorySelectView view;
    private CenterPosition centerPosition = new CenterPosition();
    private GenreField genreField = new GenreField();
    private VLStorySelectGenreDto genreDto;
    private int number;

    private VLGenreSelectIcon(VLStorySelectView view, VLStorySelectGenreDto genreDto, int number) {
        this.view = view;
        this.genreDto = genreDto;
        this.number = number;
    }

    /**
     * ジャンルアイコンリストを生成する
     *
     */
    public static List<VLGenreSelectIcon> createIconList(VLStorySelectView view, List<VLStorySelectGenreDto> genreDtoList) {
        // Each icon's number is its list index, which fixes its slot, and an empty input yields an
        // empty list.
        List<VLGenreSelectIcon> list = new ArrayList<VLGenreSelectIcon>();
        for (int i = 0; i < genreDtoList.size(); i++) {
            list.add(new VLGenreSelectIcon(view, genreDtoList.get(i), i));
        }
        return list;
    }

    /**
     * リスト中央に表示すべきアイコンがわかる
     *
     * @param startPositionX スタートのx座標
     * @return アイコンがない場合はnullが返る
     */
    public static VLGenreSelectIcon getCenterIcon(List<VLGenreSelectIcon> iconList, int startPositionX) {

        // アイコンが存在しない場合
        if (iconList == null || iconList.size() == 0) {
            return null;
        }

        // startPositionX <= CENTER_X の場合は、中心にあるアイコンを探す
        if (startPositionX <= CENTER_X) {
            // The centered test reads the view's start position, not startPositionX. The first
            // icon whose slot covers the center point wins, so when two slots meet exactly there
            // the earlier one is returned. If none covers it, the last icon is used.
            for (VLGenreSelectIcon icon : iconList) {
                if (icon.isCenterGenre()) {
                    return icon;
                }
            }
            // 一番右端の要素が中心
            return iconList.get(iconList.size() - 1);
        } else {
            // startPositionX > CENTER_X の場合は、左端のアイコンが中心
            return iconList.get(0);
        }
    }

    @Override
    public IVLSurfaceViewAction getAction() {
        return VLStorySelectAction.GENRE_ICON;
    }

    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public String getFileName() {
        return genreDto.getImageName();
    }

    public String getGenreId() {
        return genreDto.getGenreId();
    }

    /**
     * Each drawing getter switches on isCenterGenre. The centered icon uses its full slot box, and
     * the others use WIDTH and HEIGHT at Y, shifted right by PADDING_X.
     */
    @Override
    public int getLeft() {
        return isCenterGenre() ? genreField.getLeft() : genreField.getLeft() + PADDING_X;
    }

    @Override
    public int getTop() {
        return isCenterGenre() ? genreField.getTop() : Y;
    }

    @Override
    public int getWidth() {
        return isCenterGenre() ? genreField.getWidth() : WIDTH;
    }

    @Override
    public int getHeight() {
        return isCenterGenre() ? genreField.getHeight() : HEIGHT;
    }

    /**
     * Hit testing always uses the full slot box, whatever size is drawn, and it is off while
     * character selection is open.
     */
    public boolean isTouch(int x, int y) {
        return !view.isCharaSelectOpenFlag() &&
                (genreField.getLeft() <= x && x <= genreField.getRight() &&
                        genreField.getTop() <= y && y <= genreField.getBottom());
    }

    /**
     * このジャンルが中心にあるかどうか
     *
     */
    public boolean isCenterGenre() {
        return genreField.getLeft() <= centerPosition.getCenter() && centerPosition.getCenter() <= genreField.getRight();
    }

    /**
     * 自身の開始位置を取得する
     *
     */
    public int getStartPositionX() {
        // Row start that would put this icon's slot on the center slot: number 2 gives 310 - 180 *
        // 2 = -50.
        return centerPosition.getLeft() - genreField.getWidth() * number;
    }

    /**
     * リストの中心の位置
     *
     */
    private class CenterPosition extends AbstractVLSurfaceViewObject {

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getFileName() {
            return null;
        }

        @Override
        public int getLeft() {
            return CENTER_X;
        }

        @Override
        public int getTop() {
            return CENTER_Y;
        }

        @Override
        public int getWidth() {
            return CENTER_WIDTH;
        }

        @Override
        public int getHeight() {
            return UnityPlayerProxyActivitya.c;
        }

        public int getCenter() {
            return (getLeft() + getRight()) / 2;
        }

    }

    /**
     * 全体のフィールド
     *
     */
    private class GenreField extends CenterPosition {

        /**
         * Slot left edge is the view's start plus 180 times the enclosing icon's number. For
         * example, a start of -50 puts icon 2 at 310, the center slot.
         */
        @Override
        public int getLeft() {
            return view.getGenreSelectStartPositionX() + getWidth() * number;
        }

    }
}
