/*
 * Describes one entry with title, image, link and type strings, plus an optional nested ExtBean
 * carrying a larger set of integer and string attributes. Both classes are plain mutable holders:
 * public fields, with getters and setters that read or write them directly without checks. ExtBean
 * is a static nested class, so it can be created and used without an enclosing LifeMainBean
 * instance.
 */
package com.rendalio.misu.entity;

public class LifeMainBean {

    public String title;
    public String img;
    public String url;
    /**
     * type here is a String, while ExtBean.type is an int; the two are separate fields and nothing
     * keeps them in step.
     */
    public String type;
    /**
     * ext may be null; neither the getter nor the setter creates one.
     */
    public ExtBean ext;

    /**
     * Returns the same ExtBean object held in the field, so edits made through it change this
     * entry.
     */
    public ExtBean getExt() {
        return ext;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Static nested holder, so instances need no enclosing LifeMainBean and one instance could be
     * referenced from several entries.
     */
    public static class ExtBean {

        /**
         * Integer fields default to 0 when never set, so a stored 0 cannot be told apart from an
         * absent value.
         */
        public int id;
        public String title;
        /**
         * subtitle is typed Object, so its runtime class depends on what was assigned; callers
         * must check or cast it before use.
         */
        public Object subtitle;
        public String main_img;
        public String btn_img;
        public String material_url;
        /**
         * task_out_list and cate_list are held as single Strings, not lists; any structure inside
         * them is not parsed here.
         */
        public String task_out_list;
        public int is_task_out;
        public int status;
        public int sort;
        /**
         * create_time, update_time, start_time and end_time are int, so they are limited to the
         * range -2147483648 to 2147483647.
         */
        public int create_time;
        public int update_time;
        public String open_type;
        /**
         * extra is held as an uninterpreted String; nothing in this class reads it.
         */
        public String extra;
        public String cate_list;
        public String bg_color;
        /**
         * open_times is a String, unlike the int counters around it, so numeric use needs parsing
         * first.
         */
        public String open_times;
        public int parent_id;
        public int is_cate;
        public int category_type;
        public int start_time;
        public int end_time;
        public int type;
        public String activity_page_open_type;

        /**
         * Each getter returns its field unchanged, including null for String and Object fields
         * that were never set.
         */
        public String getActivity_page_open_type() {
            return activity_page_open_type;
        }

        public String getBg_color() {
            return bg_color;
        }

        public String getBtn_img() {
            return btn_img;
        }

        public String getCate_list() {
            return cate_list;
        }

        public int getCategory_type() {
            return category_type;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getExtra() {
            return extra;
        }

        public int getId() {
            return id;
        }

        public int getIs_cate() {
            return is_cate;
        }

        public int getIs_task_out() {
            return is_task_out;
        }

        public String getMain_img() {
            return main_img;
        }

        public String getMaterial_url() {
            return material_url;
        }

        public String getOpen_times() {
            return open_times;
        }

        public String getOpen_type() {
            return open_type;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getSort() {
            return sort;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the stored Object as is; no conversion to String is done.
         */
        public Object getSubtitle() {
            return subtitle;
        }

        public String getTask_out_list() {
            return task_out_list;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUpdate_time() {
            return update_time;
        }

        /**
         * Setters overwrite the field without validation; null is accepted for the String and
         * Object fields.
         */
        public void setActivity_page_open_type(String activity_page_open_type) {
            this.activity_page_open_type = activity_page_open_type;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public void setBtn_img(String btn_img) {
            this.btn_img = btn_img;
        }

        public void setCate_list(String cate_list) {
            this.cate_list = cate_list;
        }

        public void setCategory_type(int category_type) {
            this.category_type = category_type;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_cate(int is_cate) {
            this.is_cate = is_cate;
        }

        public void setIs_task_out(int is_task_out) {
            this.is_task_out = is_task_out;
        }

        public void setMain_img(String main_img) {
            this.main_img = main_img;
        }

        public void setMaterial_url(String material_url) {
            this.material_url = material_url;
        }

        public void setOpen_times(String open_times) {
            this.open_times = open_times;
        }

        public void setOpen_type(String open_type) {
            this.open_type = open_type;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Accepts any Object, including null, and stores it unchanged.
         */
        public void setSubtitle(Object subtitle) {
            this.subtitle = subtitle;
        }

        public void setTask_out_list(String task_out_list) {
            this.task_out_list = task_out_list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }
    }
}
