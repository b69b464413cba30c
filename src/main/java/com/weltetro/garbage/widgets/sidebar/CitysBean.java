package com.weltetro.garbage.widgets.sidebar;

/**
 * 城市，表g_city
 */
public class CitysBean {
    private Long id;
    private String city;
    private String citycode;

    public CitysBean(Long id, String city, String citycode) {
        this.id = id;
        this.city = city;
        this.citycode = citycode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
}
