/*
 * Holds one detail record as plain mutable state. An outer object carries an int status, a message
 * string and a single DataBean. DataBean carries the record's many text attributes plus three
 * lists of attachment entries. Every accessor here either returns a field or assigns its argument,
 * so data goes in only through setters and comes out through getters, in whatever order callers
 * choose. The three nested entry classes share the same nine String fields but are separate types,
 * each held in its own list. Nothing is validated, converted or copied on the way in or out.
 */
package com.prirerel.baseplatform.bean;

import java.util.List;

/**
 * Outer wrapper whose three properties are independent: the status value says nothing about
 * whether message or data has been set. A caller has to check data for null before reading nested
 * fields.
 */
public class StoreroomBaseInformationDetailsBean {

    /**
     * Primitive int, so an unset status reads as 0 rather than null, and a caller cannot tell a
     * missing value from an explicit 0.
     */
    private int status;
    private String message;
    /**
     * A single record, not a list. It stays null until setData is called, so calling
     * getData().getNo() on a fresh wrapper throws NullPointerException.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, negative values included; there is no range check.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored DataBean instance itself, so changes made through the result are seen by
     * anyone else holding this wrapper.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the stored reference. Passing null is accepted, and getData then returns null
     * again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of attributes for one storeroom entry plus its attachment lists. Almost every
     * attribute is a String, including values that look numeric or date-like, so any arithmetic,
     * ordering or range check needs parsing by the caller.
     */
    public static class DataBean {

        private String no;
        private String tailingsName;
        private String address;
        private String unitname;
        private String unitaddress;
        /**
         * Coordinate kept as text. Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on an empty string, so check before converting; "116.4" parses,
         * while "" and "E116" do not.
         */
        private String lon;
        private String lat;
        /**
         * Numeric-looking but stored as text, so comparing two heights as strings goes by
         * character rather than by value: "9" sorts after "10" because '9' > '1'.
         */
        private String height;
        /**
         * Held unparsed, with no format enforced here. Comparing two values as strings only orders
         * them correctly if every producer uses the same zero-padded layout; otherwise month "10"
         * sorts before month "3" because '1' < '3'.
         */
        private String usedate;
        /**
         * Has a companion industrytypenoName further down. The two are stored separately, and
         * neither setter touches the other field, so a caller changing one must set the other
         * itself.
         */
        private String industrytypeno;
        private String mineralspecies;
        private String geologicalstructure;
        /**
         * The JavaBeans property name comes from the accessor pair
         * getTopotraphicgradient/setTopotraphicgradient, not from the field. Renaming only the
         * field leaves the property name unchanged, while renaming the accessors changes it.
         */
        private String topotraphicgradient;
        private String underlyingsurfacetype;
        /**
         * The permit number, the permit unit and safetypermitdate further down are three
         * independent strings. Nothing here requires one to be set when another is.
         */
        private String safetypermitno;
        private String safetypermitunit;
        private String emissionConcentration;
        private String storetypeno;
        private String drystorage;
        private String damstocktypeno;
        private String tailingsstoragemethod;
        private String upstreamtailings;
        private String floodequipment;
        private String floodmethod;
        private String unitperson;
        /**
         * Kept as a String, so text such as "0123" keeps its leading zero; an int field would read
         * it as 123.
         */
        private String unitpersontel;
        private String securityofficer;
        private String securityofficertel;
        private String ondutytel;
        private String floodfacilitydischarge;
        private String floodcontrolstandard;
        private String damtype;
        private String initialdamtype;
        private String designinitialdamheight;
        /**
         * As with the other fields, introspection uses the accessor names, so the property name is
         * "currentinialdamheight", exactly as spelled in getCurrentinialdamheight.
         */
        private String currentinialdamheight;
        private String initialdamlongness;
        private String initialdamsloperatio;
        private String useyear;
        private String operatingstatus;
        private String safetytypeno;
        private String earthquake;
        private String top;
        private String onlinemonitoringsys;
        private String standardizationlevel;
        private String standardforensicsdate;
        private String safetypermitdate;
        private String designlevel;
        private String grade;
        private String designheight;
        private String stackheight;
        private String plancapability;
        private String nowvolume;
        private String accumulationdamratio;
        private String designsubdamheight;
        private String designsubdamtopwidth;
        /**
         * Count held as text. Integer.parseInt("") throws NumberFormatException, so an empty value
         * has to be treated separately from "0".
         */
        private String accumulateddamsnumber;
        private String minelaytypeno;
        /**
         * Introspection reads the property name from getDrysroragewaterratio, so any name-based
         * mapping must use that exact spelling.
         */
        private String drysroragewaterratio;
        private String tailingsparticlesize;
        private String tailingsaveparticlesize;
        private String depositiondrybeachslope;
        /**
         * Like buildingnum on the next line, a count stored as text; "12" parses to 12, but "12 "
         * with a trailing space does not parse unless it is trimmed first.
         */
        private String personnum;
        private String buildingnum;
        private String emergencyplanfiled;
        private String safetyevaluationlevel;
        private String note;
        private String safetyevaluationunit;
        private String filingperson;
        private String filingdate;
        /**
         * Flag kept as a String rather than a boolean, so any text is accepted. Compare with
         * equals, starting from a literal, so that a null value does not throw.
         */
        private String isSync;
        private String area;
        private String primarysafetylevel;
        private String organizationId;
        private String buildTime;
        private String faultTolerantValue;
        private String backwaterMode;
        private String userId;
        /**
         * The only primitive field in DataBean. It defaults to 0 and can never be null, so an
         * absent value and an explicit 0 look the same to readers.
         */
        private int isDelete;
        private String tailingsVariableId;
        /**
         * Each of the three attachment lists starts as null, not empty, so iterating one before
         * its setter runs throws NullPointerException.
         */
        private List<VrPcBean> vrPc;
        private List<LayoutPcBean> layoutPc;
        private List<WiringdiagramPcBean> wiringdiagramPc;

        /**
         * Another flag kept as free text with no allowed-value check; null is its starting value.
         */
        private String inUse;
        private String tailingsId;
        private String insertTime;
        private String waterarea;
        /**
         * Stored as text like the other contact values, so leading zeros and a leading '+' survive
         * unchanged.
         */
        private String filterphone;


        private String industrytypenoName;//行业类型
        private String standardizationlevelName;//标准化程度
        private String operatingstatusName;//运行状态
        /**
         * Exists alongside safetytypeName, declared further down. The two have separate storage
         * and accessors, so filling one leaves the other null.
         */
        private String safetytypenoName;
        private String gradeName;//等级名称
        private String damstocktypenoName;//尾矿坝类型名称
        private String initialdamtypeName;//初期坝类型名称
        /**
         * Has two name-like companions, industrycharacternoName and industrycharacterName. Each
         * has its own field and accessor pair, and setting one does not set the other, so a reader
         * must know which one the data source fills.
         */
        private String industrycharacterno;
        private String industrycharacternoName;
        private String industrycharacterName;

        /**
         * Distinct from safetytypenoName above: getSafetytypeName and getSafetytypenoName read
         * different fields and can return different values for the same record.
         */
        private String safetytypeName;
        private String mineralspeciesName;//矿种名称
        private String storetypenoName;//尾矿库类型名称
        private String designlevelName;//设计等别名称
        private String damtypeName;
        private String tailingsstoragemethodName;//尾矿贮存方式名称
        private String minelaytypenoName;//尾矿铺设形式名称
        private String upstreamtailingsName;
        private String drystorageName;//干式尾矿堆存名称

        /**
         * Accessors are not declared in field order. Each pair reads or writes only its own field,
         * so reordering methods has no effect on behaviour.
         */
        public String getIndustrycharacternoName() {
            return industrycharacternoName;
        }

        public void setIndustrycharacternoName(String industrycharacternoName) {
            this.industrycharacternoName = industrycharacternoName;
        }

        public String getSafetytypenoName() {
            return safetytypenoName;
        }

        public void setSafetytypenoName(String safetytypenoName) {
            this.safetytypenoName = safetytypenoName;
        }

        /**
         * tailingsId, no and tailingsVariableId are three separate identifier strings. Nothing in
         * this class requires them to agree or be non-null.
         */
        public String getTailingsId() {
            return tailingsId;
        }

        public void setTailingsId(String tailingsId) {
            this.tailingsId = tailingsId;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getTailingsName() {
            return tailingsName;
        }

        public void setTailingsName(String tailingsName) {
            this.tailingsName = tailingsName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getUnitaddress() {
            return unitaddress;
        }

        public void setUnitaddress(String unitaddress) {
            this.unitaddress = unitaddress;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getUsedate() {
            return usedate;
        }

        public void setUsedate(String usedate) {
            this.usedate = usedate;
        }

        public String getIndustrytypeno() {
            return industrytypeno;
        }

        public void setIndustrytypeno(String industrytypeno) {
            this.industrytypeno = industrytypeno;
        }

        public String getMineralspecies() {
            return mineralspecies;
        }

        public void setMineralspecies(String mineralspecies) {
            this.mineralspecies = mineralspecies;
        }

        public String getGeologicalstructure() {
            return geologicalstructure;
        }

        public void setGeologicalstructure(String geologicalstructure) {
            this.geologicalstructure = geologicalstructure;
        }

        public String getTopotraphicgradient() {
            return topotraphicgradient;
        }

        public void setTopotraphicgradient(String topotraphicgradient) {
            this.topotraphicgradient = topotraphicgradient;
        }

        public String getUnderlyingsurfacetype() {
            return underlyingsurfacetype;
        }

        public void setUnderlyingsurfacetype(String underlyingsurfacetype) {
            this.underlyingsurfacetype = underlyingsurfacetype;
        }

        /**
         * Together with safetypermitunit and safetypermitdate, this can be set independently; a
         * record may hold a number with no date, or the reverse.
         */
        public String getSafetypermitno() {
            return safetypermitno;
        }

        public void setSafetypermitno(String safetypermitno) {
            this.safetypermitno = safetypermitno;
        }

        public String getSafetypermitunit() {
            return safetypermitunit;
        }

        public void setSafetypermitunit(String safetypermitunit) {
            this.safetypermitunit = safetypermitunit;
        }

        public String getStoretypeno() {
            return storetypeno;
        }

        public void setStoretypeno(String storetypeno) {
            this.storetypeno = storetypeno;
        }

        public String getDamstocktypeno() {
            return damstocktypeno;
        }

        public void setDamstocktypeno(String damstocktypeno) {
            this.damstocktypeno = damstocktypeno;
        }

        public String getFloodequipment() {
            return floodequipment;
        }

        public void setFloodequipment(String floodequipment) {
            this.floodequipment = floodequipment;
        }

        public String getFloodmethod() {
            return floodmethod;
        }

        public void setFloodmethod(String floodmethod) {
            this.floodmethod = floodmethod;
        }

        public String getFloodfacilitydischarge() {
            return floodfacilitydischarge;
        }

        public void setFloodfacilitydischarge(String floodfacilitydischarge) {
            this.floodfacilitydischarge = floodfacilitydischarge;
        }

        public String getFloodcontrolstandard() {
            return floodcontrolstandard;
        }

        public void setFloodcontrolstandard(String floodcontrolstandard) {
            this.floodcontrolstandard = floodcontrolstandard;
        }

        public String getDamtype() {
            return damtype;
        }

        public void setDamtype(String damtype) {
            this.damtype = damtype;
        }

        public String getInitialdamtype() {
            return initialdamtype;
        }

        public void setInitialdamtype(String initialdamtype) {
            this.initialdamtype = initialdamtype;
        }

        public String getDesigninitialdamheight() {
            return designinitialdamheight;
        }

        public void setDesigninitialdamheight(String designinitialdamheight) {
            this.designinitialdamheight = designinitialdamheight;
        }

        public String getCurrentinialdamheight() {
            return currentinialdamheight;
        }

        public void setCurrentinialdamheight(String currentinialdamheight) {
            this.currentinialdamheight = currentinialdamheight;
        }

        public String getInitialdamlongness() {
            return initialdamlongness;
        }

        public void setInitialdamlongness(String initialdamlongness) {
            this.initialdamlongness = initialdamlongness;
        }

        public String getInitialdamsloperatio() {
            return initialdamsloperatio;
        }

        public void setInitialdamsloperatio(String initialdamsloperatio) {
            this.initialdamsloperatio = initialdamsloperatio;
        }

        public String getEarthquake() {
            return earthquake;
        }

        public void setEarthquake(String earthquake) {
            this.earthquake = earthquake;
        }

        public String getTailingsstoragemethod() {
            return tailingsstoragemethod;
        }

        public void setTailingsstoragemethod(String tailingsstoragemethod) {
            this.tailingsstoragemethod = tailingsstoragemethod;
        }

        public String getUpstreamtailings() {
            return upstreamtailings;
        }

        public void setUpstreamtailings(String upstreamtailings) {
            this.upstreamtailings = upstreamtailings;
        }

        public String getDrystorage() {
            return drystorage;
        }

        public void setDrystorage(String drystorage) {
            this.drystorage = drystorage;
        }

        /**
         * Reads a field declared at the very end of DataBean, after the nested classes. Java
         * allows this because field scope covers the whole class body regardless of where the
         * field is declared.
         */
        public String getPrimarysafetyunit() {
            return primarysafetyunit;
        }

        public void setPrimarysafetyunit(String primarysafetyunit) {
            this.primarysafetyunit = primarysafetyunit;
        }

        /**
         * The level value is independent of primarysafetyunit; setting one leaves the other as it
         * was.
         */
        public String getPrimarysafetylevel() {
            return primarysafetylevel;
        }

        public void setPrimarysafetylevel(String primarysafetylevel) {
            this.primarysafetylevel = primarysafetylevel;
        }

        /**
         * Like each unit/level pair declared at the end of DataBean, this getter and
         * getDesignunitlevel read two separate fields that nothing ties together.
         */
        public String getDesignunit() {
            return designunit;
        }

        public void setDesignunit(String designunit) {
            this.designunit = designunit;
        }

        public String getDesignunitlevel() {
            return designunitlevel;
        }

        public void setDesignunitlevel(String designunitlevel) {
            this.designunitlevel = designunitlevel;
        }

        public String getConstructionunit() {
            return constructionunit;
        }

        public void setConstructionunit(String constructionunit) {
            this.constructionunit = constructionunit;
        }

        public String getConstructionlevel() {
            return constructionlevel;
        }

        public void setConstructionlevel(String constructionlevel) {
            this.constructionlevel = constructionlevel;
        }

        public String getSupervisoryunit() {
            return supervisoryunit;
        }

        public void setSupervisoryunit(String supervisoryunit) {
            this.supervisoryunit = supervisoryunit;
        }

        public String getSupervisorylevel() {
            return supervisorylevel;
        }

        public void setSupervisorylevel(String supervisorylevel) {
            this.supervisorylevel = supervisorylevel;
        }

        public String getSafetycheckunit() {
            return safetycheckunit;
        }

        public void setSafetycheckunit(String safetycheckunit) {
            this.safetycheckunit = safetycheckunit;
        }

        public String getSafetychecklevel() {
            return safetychecklevel;
        }

        public void setSafetychecklevel(String safetychecklevel) {
            this.safetychecklevel = safetychecklevel;
        }

        /**
         * Returns the acceptance time as raw text. No parsing or time zone is applied here, so
         * callers that compare times must agree on a format.
         */
        public String getSafetyacceptancetime() {
            return safetyacceptancetime;
        }

        public void setSafetyacceptancetime(String safetyacceptancetime) {
            this.safetyacceptancetime = safetyacceptancetime;
        }

        public String getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public String getBuildTime() {
            return buildTime;
        }

        public void setBuildTime(String buildTime) {
            this.buildTime = buildTime;
        }

        public String getFaultTolerantValue() {
            return faultTolerantValue;
        }

        public void setFaultTolerantValue(String faultTolerantValue) {
            this.faultTolerantValue = faultTolerantValue;
        }

        /**
         * Concentration kept as text, so a value carrying a unit suffix, such as "5 mg", is stored
         * as is and will not parse as a number.
         */
        public String getEmissionConcentration() {
            return emissionConcentration;
        }

        public void setEmissionConcentration(String emissionConcentration) {
            this.emissionConcentration = emissionConcentration;
        }

        public String getBackwaterMode() {
            return backwaterMode;
        }

        public void setBackwaterMode(String backwaterMode) {
            this.backwaterMode = backwaterMode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns the primitive directly. It never returns null and never throws, and an object
         * that was never set still returns 0.
         */
        public int getIsDelete() {
            return isDelete;
        }

        /**
         * Any int is accepted, including values other than 0 and 1; nothing limits the range.
         */
        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getTailingsVariableId() {
            return tailingsVariableId;
        }

        public void setTailingsVariableId(String tailingsVariableId) {
            this.tailingsVariableId = tailingsVariableId;
        }

        public String getIndustrycharacterno() {
            return industrycharacterno;
        }

        public void setIndustrycharacterno(String industrycharacterno) {
            this.industrycharacterno = industrycharacterno;
        }

        public String getUnitperson() {
            return unitperson;
        }

        public void setUnitperson(String unitperson) {
            this.unitperson = unitperson;
        }

        public String getUnitpersontel() {
            return unitpersontel;
        }

        public void setUnitpersontel(String unitpersontel) {
            this.unitpersontel = unitpersontel;
        }

        public String getSecurityofficer() {
            return securityofficer;
        }

        public void setSecurityofficer(String securityofficer) {
            this.securityofficer = securityofficer;
        }

        public String getSecurityofficertel() {
            return securityofficertel;
        }

        public void setSecurityofficertel(String securityofficertel) {
            this.securityofficertel = securityofficertel;
        }

        public String getOndutytel() {
            return ondutytel;
        }

        public void setOndutytel(String ondutytel) {
            this.ondutytel = ondutytel;
        }

        public String getUseyear() {
            return useyear;
        }

        public void setUseyear(String useyear) {
            this.useyear = useyear;
        }

        public String getOperatingstatus() {
            return operatingstatus;
        }

        public void setOperatingstatus(String operatingstatus) {
            this.operatingstatus = operatingstatus;
        }

        public String getSafetytypeno() {
            return safetytypeno;
        }

        public void setSafetytypeno(String safetytypeno) {
            this.safetytypeno = safetytypeno;
        }

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public String getOnlinemonitoringsys() {
            return onlinemonitoringsys;
        }

        public void setOnlinemonitoringsys(String onlinemonitoringsys) {
            this.onlinemonitoringsys = onlinemonitoringsys;
        }

        public String getStandardizationlevel() {
            return standardizationlevel;
        }

        public void setStandardizationlevel(String standardizationlevel) {
            this.standardizationlevel = standardizationlevel;
        }

        public String getStandardforensicsdate() {
            return standardforensicsdate;
        }

        public void setStandardforensicsdate(String standardforensicsdate) {
            this.standardforensicsdate = standardforensicsdate;
        }

        public String getSafetypermitdate() {
            return safetypermitdate;
        }

        public void setSafetypermitdate(String safetypermitdate) {
            this.safetypermitdate = safetypermitdate;
        }

        public String getDesignlevel() {
            return designlevel;
        }

        public void setDesignlevel(String designlevel) {
            this.designlevel = designlevel;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getDesignheight() {
            return designheight;
        }

        public void setDesignheight(String designheight) {
            this.designheight = designheight;
        }

        public String getStackheight() {
            return stackheight;
        }

        public void setStackheight(String stackheight) {
            this.stackheight = stackheight;
        }

        public String getPlancapability() {
            return plancapability;
        }

        public void setPlancapability(String plancapability) {
            this.plancapability = plancapability;
        }

        public String getNowvolume() {
            return nowvolume;
        }

        public void setNowvolume(String nowvolume) {
            this.nowvolume = nowvolume;
        }

        public String getAccumulationdamratio() {
            return accumulationdamratio;
        }

        public void setAccumulationdamratio(String accumulationdamratio) {
            this.accumulationdamratio = accumulationdamratio;
        }

        public String getDesignsubdamheight() {
            return designsubdamheight;
        }

        public void setDesignsubdamheight(String designsubdamheight) {
            this.designsubdamheight = designsubdamheight;
        }

        public String getDesignsubdamtopwidth() {
            return designsubdamtopwidth;
        }

        public void setDesignsubdamtopwidth(String designsubdamtopwidth) {
            this.designsubdamtopwidth = designsubdamtopwidth;
        }

        public String getAccumulateddamsnumber() {
            return accumulateddamsnumber;
        }

        public void setAccumulateddamsnumber(String accumulateddamsnumber) {
            this.accumulateddamsnumber = accumulateddamsnumber;
        }

        public String getMinelaytypeno() {
            return minelaytypeno;
        }

        public void setMinelaytypeno(String minelaytypeno) {
            this.minelaytypeno = minelaytypeno;
        }

        public String getDrysroragewaterratio() {
            return drysroragewaterratio;
        }

        public void setDrysroragewaterratio(String drysroragewaterratio) {
            this.drysroragewaterratio = drysroragewaterratio;
        }

        public String getTailingsparticlesize() {
            return tailingsparticlesize;
        }

        public void setTailingsparticlesize(String tailingsparticlesize) {
            this.tailingsparticlesize = tailingsparticlesize;
        }

        public String getTailingsaveparticlesize() {
            return tailingsaveparticlesize;
        }

        public void setTailingsaveparticlesize(String tailingsaveparticlesize) {
            this.tailingsaveparticlesize = tailingsaveparticlesize;
        }

        public String getDepositiondrybeachslope() {
            return depositiondrybeachslope;
        }

        public void setDepositiondrybeachslope(String depositiondrybeachslope) {
            this.depositiondrybeachslope = depositiondrybeachslope;
        }

        public String getPersonnum() {
            return personnum;
        }

        public void setPersonnum(String personnum) {
            this.personnum = personnum;
        }

        public String getBuildingnum() {
            return buildingnum;
        }

        public void setBuildingnum(String buildingnum) {
            this.buildingnum = buildingnum;
        }

        public String getEmergencyplanfiled() {
            return emergencyplanfiled;
        }

        public void setEmergencyplanfiled(String emergencyplanfiled) {
            this.emergencyplanfiled = emergencyplanfiled;
        }

        public String getSafetyevaluationlevel() {
            return safetyevaluationlevel;
        }

        public void setSafetyevaluationlevel(String safetyevaluationlevel) {
            this.safetyevaluationlevel = safetyevaluationlevel;
        }

        public String getFilingperson() {
            return filingperson;
        }

        public void setFilingperson(String filingperson) {
            this.filingperson = filingperson;
        }

        public String getFilingdate() {
            return filingdate;
        }

        public void setFilingdate(String filingdate) {
            this.filingdate = filingdate;
        }

        /**
         * Returns the stored text unchanged; the class does no filtering or normalising of this
         * value despite the getter's name.
         */
        public String getFilterphone() {
            return filterphone;
        }

        public void setFilterphone(String filterphone) {
            this.filterphone = filterphone;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getInUse() {
            return inUse;
        }

        public void setInUse(String inUse) {
            this.inUse = inUse;
        }

        /**
         * Returns the raw flag text, which may be null. Callers should not unbox or parse it
         * without checking.
         */
        public String getIsSync() {
            return isSync;
        }

        public void setIsSync(String isSync) {
            this.isSync = isSync;
        }

        public String getWaterarea() {
            return waterarea;
        }

        public void setWaterarea(String waterarea) {
            this.waterarea = waterarea;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public String getSafetyevaluationunit() {
            return safetyevaluationunit;
        }

        public void setSafetyevaluationunit(String safetyevaluationunit) {
            this.safetyevaluationunit = safetyevaluationunit;
        }

        /**
         * state is declared near the end of DataBean and, like every String field here, is null
         * until setState is called.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Reads industrycharacterName, not industrycharacternoName, which is a different field
         * with its own getter near the top of the class.
         */
        public String getIndustrycharacterName() {
            return industrycharacterName;
        }

        public void setIndustrycharacterName(String industrycharacterName) {
            this.industrycharacterName = industrycharacterName;
        }

        public String getOperatingstatusName() {
            return operatingstatusName;
        }

        public void setOperatingstatusName(String operatingstatusName) {
            this.operatingstatusName = operatingstatusName;
        }

        public String getSafetytypeName() {
            return safetytypeName;
        }

        public void setSafetytypeName(String safetytypeName) {
            this.safetytypeName = safetytypeName;
        }

        public String getIndustrytypenoName() {
            return industrytypenoName;
        }

        public void setIndustrytypenoName(String industrytypenoName) {
            this.industrytypenoName = industrytypenoName;
        }

        public String getMineralspeciesName() {
            return mineralspeciesName;
        }

        public void setMineralspeciesName(String mineralspeciesName) {
            this.mineralspeciesName = mineralspeciesName;
        }

        public String getStandardizationlevelName() {
            return standardizationlevelName;
        }

        public void setStandardizationlevelName(String standardizationlevelName) {
            this.standardizationlevelName = standardizationlevelName;
        }

        public String getStoretypenoName() {
            return storetypenoName;
        }

        public void setStoretypenoName(String storetypenoName) {
            this.storetypenoName = storetypenoName;
        }

        public String getDesignlevelName() {
            return designlevelName;
        }

        public void setDesignlevelName(String designlevelName) {
            this.designlevelName = designlevelName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getDamstocktypenoName() {
            return damstocktypenoName;
        }

        public void setDamstocktypenoName(String damstocktypenoName) {
            this.damstocktypenoName = damstocktypenoName;
        }

        public String getDamtypeName() {
            return damtypeName;
        }

        public void setDamtypeName(String damtypeName) {
            this.damtypeName = damtypeName;
        }

        public String getInitialdamtypeName() {
            return initialdamtypeName;
        }

        public void setInitialdamtypeName(String initialdamtypeName) {
            this.initialdamtypeName = initialdamtypeName;
        }

        public String getTailingsstoragemethodName() {
            return tailingsstoragemethodName;
        }

        public void setTailingsstoragemethodName(String tailingsstoragemethodName) {
            this.tailingsstoragemethodName = tailingsstoragemethodName;
        }

        public String getMinelaytypenoName() {
            return minelaytypenoName;
        }

        public void setMinelaytypenoName(String minelaytypenoName) {
            this.minelaytypenoName = minelaytypenoName;
        }

        public String getUpstreamtailingsName() {
            return upstreamtailingsName;
        }

        public void setUpstreamtailingsName(String upstreamtailingsName) {
            this.upstreamtailingsName = upstreamtailingsName;
        }

        public String getDrystorageName() {
            return drystorageName;
        }

        public void setDrystorageName(String drystorageName) {
            this.drystorageName = drystorageName;
        }

        /**
         * Returns the stored list reference, not a copy. Adding or removing entries through the
         * result changes this record, and the result may be null.
         */
        public List<VrPcBean> getVrPc() {
            return vrPc;
        }

        /**
         * Stores the caller's list reference as is. Later changes the caller makes to that list
         * show through getVrPc, and passing null clears it.
         */
        public void setVrPc(List<VrPcBean> vrPc) {
            this.vrPc = vrPc;
        }

        public List<LayoutPcBean> getLayoutPc() {
            return layoutPc;
        }

        /**
         * Same reference semantics as setVrPc: the list is kept as given, with no copy and no null
         * check.
         */
        public void setLayoutPc(List<LayoutPcBean> layoutPc) {
            this.layoutPc = layoutPc;
        }

        public List<WiringdiagramPcBean> getWiringdiagramPc() {
            return wiringdiagramPc;
        }

        /**
         * Same reference semantics as the other list setters. A null argument makes
         * getWiringdiagramPc return null.
         */
        public void setWiringdiagramPc(List<WiringdiagramPcBean> wiringdiagramPc) {
            this.wiringdiagramPc = wiringdiagramPc;
        }

        /**
         * Attachment entry with nine String fields. It matches LayoutPcBean and
         * WiringdiagramPcBean field for field, but the three are distinct classes, so a
         * List<VrPcBean> cannot be passed where a List<LayoutPcBean> is expected without copying
         * each entry into the other type.
         */
        public static class VrPcBean {

            private String id;
            /**
             * Plain text with no link back to the owning DataBean; nothing checks that it matches
             * any identifier of the record.
             */
            private String fid;
            private String fileName;
            /**
             * url, ip and fileDir are independent strings that this class never combines. A caller
             * building a location must decide how to join them and must handle any of them being
             * null.
             */
            private String url;
            private String ip;
            /**
             * Size as text, so summing sizes needs Long.parseLong or similar; "2048" parses, but
             * "2 KB" throws NumberFormatException.
             */
            private String fileSize;
            private String remark;
            private String fileDir;
            /**
             * Time kept as raw text with no format applied, so ordering entries by it depends on
             * every producer using one fixed-width layout.
             */
            private String saveTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getFileDir() {
                return fileDir;
            }

            public void setFileDir(String fileDir) {
                this.fileDir = fileDir;
            }

            public String getSaveTime() {
                return saveTime;
            }

            public void setSaveTime(String saveTime) {
                this.saveTime = saveTime;
            }
        }

        /**
         * Same nine fields as VrPcBean but a separate type. A change made to one entry class is
         * not carried over to the other two, so they only stay alike if each is edited by hand.
         */
        public static class LayoutPcBean {

            private String id;
            /**
             * Plain text like VrPcBean.fid; nothing checks it against the owning record.
             */
            private String fid;
            private String fileName;
            private String url;
            private String ip;
            /**
             * Text size as in VrPcBean; parse it before doing any arithmetic.
             */
            private String fileSize;
            private String remark;
            private String fileDir;
            private String saveTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getFileDir() {
                return fileDir;
            }

            public void setFileDir(String fileDir) {
                this.fileDir = fileDir;
            }

            public String getSaveTime() {
                return saveTime;
            }

            public void setSaveTime(String saveTime) {
                this.saveTime = saveTime;
            }
        }

        /**
         * Third copy of the nine-field entry shape, used only by the wiringdiagramPc list; its
         * values cannot be mixed into the other two lists without conversion.
         */
        public static class WiringdiagramPcBean {

            private String id;
            private String fid;
            private String fileName;
            private String url;
            private String ip;
            /**
             * Size stored as text here as well, with the same parsing caveat as the other entry
             * classes.
             */
            private String fileSize;
            private String remark;
            private String fileDir;
            /**
             * Raw time text; nothing orders the entries in the list by it.
             */
            private String saveTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIp() {
                return ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getFileDir() {
                return fileDir;
            }

            public void setFileDir(String fileDir) {
                this.fileDir = fileDir;
            }

            public String getSaveTime() {
                return saveTime;
            }

            public void setSaveTime(String saveTime) {
                this.saveTime = saveTime;
            }
        }



        /**
         * These fields sit after the nested classes but belong to DataBean like those above. Their
         * accessors appear earlier in the class body, which Java allows.
         */
        private String state;
        /**
         * Starts a run of unit/level pairs: each unit field has a level field beside it, stored
         * and set separately, and any of them may be null.
         */
        private String primarysafetyunit;
        private String designunit;
        private String designunitlevel;
        private String constructionunit;
        private String constructionlevel;
        private String supervisoryunit;
        private String supervisorylevel;
        private String safetycheckunit;
        private String safetychecklevel;
        /**
         * Acceptance time text with no paired level field, read and written only through
         * getSafetyacceptancetime and setSafetyacceptancetime.
         */
        private String safetyacceptancetime;
    }
}
