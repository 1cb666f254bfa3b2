/*
 * Mutable holder for one locomotive record of 23 text fields: identity, type, mileage and hour
 * counters, maintenance dates and counters, present readings, tyre, battery, traction motor,
 * remark and group. No field carries an annotation, so under Gson's default naming each snake_case
 * field name is itself the JSON key read into it. Objects come either from that parsing, from the
 * full constructor, or from the empty constructor followed by setters.
 */
package com.ralnovan.hzashed.datamodel;

public class LocoData {
    /**
     * All values stay as strings, so a missing JSON key leaves its field null rather than zero.
     */
    private String id, loco_type, loco_number, arrival_date, hr_out_turn, hr_type,
            mile, hour, shop, last_maintenance, maintenance_date, maintenance_mile,
            maintenance_hour, present_mile, present_hour, lub_hour, present_ep,  mh_date,
            tyre_thickness, battery_installed_date, traction_motor, remark, group;

    /**
     * Every field starts null here, so callers filling an object field by field must set each one
     * they later read.
     */
    public LocoData() {
        // Default constructor
    }

    /**
     * Parameters follow field declaration order exactly. Because all 23 are String, swapping two
     * arguments, such as mile and hour, still compiles and silently stores each value in the wrong
     * field.
     */
    public LocoData(String id, String loco_type, String loco_number, String arrival_date,
                    String hr_out_turn, String hr_type, String mile, String hour,
                    String shop, String last_maintenance, String maintenance_date,
                    String maintenance_mile, String maintenance_hour, String present_mile,
                    String present_hour, String lub_hour, String present_ep, String mh_date,
                    String tyre_thickness, String battery_installed_date, String traction_motor,
                    String remark, String group) {
        this.id = id;
        this.loco_type = loco_type;
        this.loco_number = loco_number;
        this.arrival_date = arrival_date;
        this.hr_out_turn = hr_out_turn;
        this.hr_type = hr_type;
        this.mile = mile;
        this.hour = hour;
        this.shop = shop;
        this.last_maintenance = last_maintenance;
        this.maintenance_date = maintenance_date;
        this.maintenance_mile = maintenance_mile;
        this.maintenance_hour = maintenance_hour;
        this.present_mile = present_mile;
        this.present_hour = present_hour;
        this.lub_hour = lub_hour;
        this.present_ep = present_ep;
        this.mh_date = mh_date;
        this.tyre_thickness = tyre_thickness;
        this.battery_installed_date = battery_installed_date;
        this.traction_motor = traction_motor;
        this.remark = remark;
        this.group = group;
    }

    // Getters and Setters
    public String getId() { return id; }
    /**
     * Accessor names keep the underscores of the fields, so renaming a field and its accessors
     * must be done together.
     */
    public void setId(String id) { this.id = id; }

    public String getLoco_type() { return loco_type; }
    public void setLoco_type(String loco_type) { this.loco_type = loco_type; }

    public String getLoco_number() { return loco_number; }
    public void setLoco_number(String loco_number) { this.loco_number = loco_number; }

    public String getArrival_date() { return arrival_date; }
    public void setArrival_date(String arrival_date) { this.arrival_date = arrival_date; }

    public String getHr_out_turn() { return hr_out_turn; }
    public void setHr_out_turn(String hr_out_turn) { this.hr_out_turn = hr_out_turn; }

    public String getHr_type() { return hr_type; }
    public void setHr_type(String hr_type) { this.hr_type = hr_type; }

    /**
     * Mileage and hour values are text. Comparing them as strings ranks "900" above "1000", so
     * parse before any numeric check or arithmetic.
     */
    public String getMile() { return mile; }
    public void setMile(String mile) { this.mile = mile; }

    public String getHour() { return hour; }
    public void setHour(String hour) { this.hour = hour; }

    public String getShop() { return shop; }
    public void setShop(String shop) { this.shop = shop; }

    public String getLast_maintenance() { return last_maintenance; }
    public void setLast_maintenance(String last_maintenance) { this.last_maintenance = last_maintenance; }

    public String getMaintenance_date() { return maintenance_date; }
    public void setMaintenance_date(String maintenance_date) { this.maintenance_date = maintenance_date; }

    public String getMaintenance_mile() { return maintenance_mile; }
    public void setMaintenance_mile(String maintenance_mile) { this.maintenance_mile = maintenance_mile; }

    public String getMaintenance_hour() { return maintenance_hour; }
    public void setMaintenance_hour(String maintenance_hour) { this.maintenance_hour = maintenance_hour; }

    public String getPresent_mile() { return present_mile; }
    public void setPresent_mile(String present_mile) { this.present_mile = present_mile; }

    public String getPresent_hour() { return present_hour; }
    public void setPresent_hour(String present_hour) { this.present_hour = present_hour; }

    public String getLub_hour() { return lub_hour; }
    public void setLub_hour(String lub_hour) { this.lub_hour = lub_hour; }

    public String getPresent_ep() { return present_ep; }
    public void setPresent_ep(String present_ep) { this.present_ep = present_ep; }

    public String getMh_date() { return mh_date; }
    public void setMh_date(String mh_date) { this.mh_date = mh_date; }

    public String getTyre_thickness() { return tyre_thickness; }
    public void setTyre_thickness(String tyre_thickness) { this.tyre_thickness = tyre_thickness; }

    public String getBattery_installed_date() { return battery_installed_date; }
    public void setBattery_installed_date(String battery_installed_date) { this.battery_installed_date = battery_installed_date; }

    public String getTraction_motor() { return traction_motor; }
    public void setTraction_motor(String traction_motor) { this.traction_motor = traction_motor; }

    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }

    /**
     * A group value is stored exactly as given; nothing here restricts it to a fixed set.
     */
    public String getGroup() { return group; }
    public void setGroup(String group) { this.group = group; }
}
