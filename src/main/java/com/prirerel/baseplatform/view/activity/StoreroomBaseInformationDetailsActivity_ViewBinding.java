/*
 * Connects StoreroomBaseInformationDetailsActivity's TextView fields to the views of its inflated
 * layout, and later disconnects them. A constructor first lets BaseActivity_ViewBinding bind
 * against the same source view. It then looks up each view by resource id, checks that it is a
 * TextView and stores it directly into the activity's package-visible field. The instance keeps
 * the activity in target. unbind uses that reference to set every field back to null and then
 * calls the base unbind. So construction must come before unbind, unbind may run only once, and
 * the layout must already be inflated when the constructor runs.
 */
package com.prirerel.baseplatform.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prirerel.baseplatform.R;

/**
 * Extends the base binding so that views of BaseActivity and of this subclass are handled by one
 * object; the subclass part is layered on top of the base part both when binding and when
 * unbinding.
 */
public class StoreroomBaseInformationDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound; it is non-null from construction until unbind, and its null value
     * is how unbind detects a second call.
     */
    private StoreroomBaseInformationDetailsActivity target;

    /**
     * Convenience form for an activity. The window's decor view is the root of the whole window,
     * so every id in the content view set by setContentView lies beneath it. If this runs before
     * the content view is set, the first required lookup fails.
     */
    public StoreroomBaseInformationDetailsActivity_ViewBinding(StoreroomBaseInformationDetailsActivity target) {
        // Delegates to the two-argument constructor so both forms share one lookup path.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, not only an activity window, so the same lookups can run against
     * another view tree as long as it contains every id listed below.
     */
    public StoreroomBaseInformationDetailsActivity_ViewBinding(StoreroomBaseInformationDetailsActivity target, View source) {
        // The base binding runs first, so the views the base class needs are assigned before the
        // subclass fields; an exception thrown there stops construction before any field below is
        // touched.
        super(target, source);

        // Stored so unbind knows which activity to clear; if a lookup below throws, the
        // constructor fails and no binding object is returned to keep it.
        this.target = target;

        // findRequiredViewAsType searches source for the id and throws IllegalStateException if
        // nothing is found or the view is not a TextView, using the quoted text to name the field
        // in that message. Each assignment is independent, so reordering these lines doesn't
        // change the result, but the first failing lookup leaves every later field unassigned.
        target.tv_unified_number = Utils.findRequiredViewAsType(source, R.id.tv_unified_number, "field 'tv_unified_number'", TextView.class);
        // The field name, the R.id constant and the quoted description are kept in step; renaming
        // a view id in the layout means changing the constant here and keeping the matching null
        // assignment in unbind.
        target.tv_safetypermitunit = Utils.findRequiredViewAsType(source, R.id.tv_safetypermitunit, "field 'tv_safetypermitunit'", TextView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
        target.tv_storeroom_name = Utils.findRequiredViewAsType(source, R.id.tv_storeroom_name, "field 'tv_storeroom_name'", TextView.class);
        target.tv_enterprises_name = Utils.findRequiredViewAsType(source, R.id.tv_enterprises_name, "field 'tv_enterprises_name'", TextView.class);
        target.tv_unitaddress = Utils.findRequiredViewAsType(source, R.id.tv_unitaddress, "field 'tv_unitaddress'", TextView.class);
        target.tv_build_time = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tv_build_time'", TextView.class);
        // Longitude and latitude each get their own TextView; only TextView (or a subclass) is
        // accepted, so changing either widget's type in the layout would make its lookup throw.
        target.tv_longitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude, "field 'tv_longitude'", TextView.class);
        target.tv_latitude = Utils.findRequiredViewAsType(source, R.id.tv_latitude, "field 'tv_latitude'", TextView.class);
        target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
        target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
        target.tv_usedate = Utils.findRequiredViewAsType(source, R.id.tv_usedate, "field 'tv_usedate'", TextView.class);
        target.tv_person_liable = Utils.findRequiredViewAsType(source, R.id.tv_person_liable, "field 'tv_person_liable'", TextView.class);
        target.tv_fault_tolerant_value = Utils.findRequiredViewAsType(source, R.id.tv_fault_tolerant_value, "field 'tv_fault_tolerant_value'", TextView.class);
        // tv_grade and tv_grade2 are separate ids and separate fields, and both lookups are
        // required, so each must exist in the layout.
        target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        target.tv_grade2 = Utils.findRequiredViewAsType(source, R.id.tv_grade2, "field 'tv_grade2'", TextView.class);
        target.tv_industrytypeno = Utils.findRequiredViewAsType(source, R.id.tv_industrytypeno, "field 'tv_industrytypeno'", TextView.class);
        target.tv_mineralspecies = Utils.findRequiredViewAsType(source, R.id.tv_mineralspecies, "field 'tv_mineralspecies'", TextView.class);
        target.tv_geologicalstructure = Utils.findRequiredViewAsType(source, R.id.tv_geologicalstructure, "field 'tv_geologicalstructure'", TextView.class);
        target.tv_topotraphicgradient = Utils.findRequiredViewAsType(source, R.id.tv_topotraphicgradient, "field 'tv_topotraphicgradient'", TextView.class);
        target.tv_underlyingsurfacetype = Utils.findRequiredViewAsType(source, R.id.tv_underlyingsurfacetype, "field 'tv_underlyingsurfacetype'", TextView.class);
        target.tv_storetypeno = Utils.findRequiredViewAsType(source, R.id.tv_storetypeno, "field 'tv_storetypeno'", TextView.class);
        target.tv_damstocktypeno = Utils.findRequiredViewAsType(source, R.id.tv_damstocktypeno, "field 'tv_damstocktypeno'", TextView.class);
        target.tv_floodequipment = Utils.findRequiredViewAsType(source, R.id.tv_floodequipment, "field 'tv_floodequipment'", TextView.class);
        target.tv_floodmethod = Utils.findRequiredViewAsType(source, R.id.tv_floodmethod, "field 'tv_floodmethod'", TextView.class);
        target.tv_floodfacilitydischarge = Utils.findRequiredViewAsType(source, R.id.tv_floodfacilitydischarge, "field 'tv_floodfacilitydischarge'", TextView.class);
        target.tv_floodcontrolstandard = Utils.findRequiredViewAsType(source, R.id.tv_floodcontrolstandard, "field 'tv_floodcontrolstandard'", TextView.class);
        target.tv_damtype = Utils.findRequiredViewAsType(source, R.id.tv_damtype, "field 'tv_damtype'", TextView.class);
        target.tv_initialdamtype = Utils.findRequiredViewAsType(source, R.id.tv_initialdamtype, "field 'tv_initialdamtype'", TextView.class);
        target.tv_designinitialdamheight = Utils.findRequiredViewAsType(source, R.id.tv_designinitialdamheight, "field 'tv_designinitialdamheight'", TextView.class);
        // Field and id names are used exactly as declared, so a name that breaks its neighbours'
        // pattern still has to match its declaration character for character or the class won't
        // compile.
        target.tv_currentinialdamheight = Utils.findRequiredViewAsType(source, R.id.tv_currentinialdamheight, "field 'tv_currentinialdamheight'", TextView.class);
        target.tv_initialdamlongness = Utils.findRequiredViewAsType(source, R.id.tv_initialdamlongness, "field 'tv_initialdamlongness'", TextView.class);
        target.tv_initialdamsloperatio = Utils.findRequiredViewAsType(source, R.id.tv_initialdamsloperatio, "field 'tv_initialdamsloperatio'", TextView.class);
        target.tv_earthquake = Utils.findRequiredViewAsType(source, R.id.tv_earthquake, "field 'tv_earthquake'", TextView.class);
        target.tv_tailingsstoragemethod = Utils.findRequiredViewAsType(source, R.id.tv_tailingsstoragemethod, "field 'tv_tailingsstoragemethod'", TextView.class);
        target.tv_upstreamtailings = Utils.findRequiredViewAsType(source, R.id.tv_upstreamtailings, "field 'tv_upstreamtailings'", TextView.class);
        target.tv_drystorage = Utils.findRequiredViewAsType(source, R.id.tv_drystorage, "field 'tv_drystorage'", TextView.class);
        target.tv_primarysafetyunit = Utils.findRequiredViewAsType(source, R.id.tv_primarysafetyunit, "field 'tv_primarysafetyunit'", TextView.class);
        target.tv_primarysafetylevel = Utils.findRequiredViewAsType(source, R.id.tv_primarysafetylevel, "field 'tv_primarysafetylevel'", TextView.class);
        target.tv_designunit = Utils.findRequiredViewAsType(source, R.id.tv_designunit, "field 'tv_designunit'", TextView.class);
        target.tv_designunitlevel = Utils.findRequiredViewAsType(source, R.id.tv_designunitlevel, "field 'tv_designunitlevel'", TextView.class);
        target.tv_constructionunit = Utils.findRequiredViewAsType(source, R.id.tv_constructionunit, "field 'tv_constructionunit'", TextView.class);
        target.tv_constructionlevel = Utils.findRequiredViewAsType(source, R.id.tv_constructionlevel, "field 'tv_constructionlevel'", TextView.class);
        target.tv_supervisoryunit = Utils.findRequiredViewAsType(source, R.id.tv_supervisoryunit, "field 'tv_supervisoryunit'", TextView.class);
        target.tv_supervisorylevel = Utils.findRequiredViewAsType(source, R.id.tv_supervisorylevel, "field 'tv_supervisorylevel'", TextView.class);
        target.tv_safetycheckunit = Utils.findRequiredViewAsType(source, R.id.tv_safetycheckunit, "field 'tv_safetycheckunit'", TextView.class);
        target.tv_safetychecklevel = Utils.findRequiredViewAsType(source, R.id.tv_safetychecklevel, "field 'tv_safetychecklevel'", TextView.class);
        target.tv_safetyacceptancetime = Utils.findRequiredViewAsType(source, R.id.tv_safetyacceptancetime, "field 'tv_safetyacceptancetime'", TextView.class);
        target.tv_industrycharacterno = Utils.findRequiredViewAsType(source, R.id.tv_industrycharacterno, "field 'tv_industrycharacterno'", TextView.class);
        target.tv_unitpersontel = Utils.findRequiredViewAsType(source, R.id.tv_unitpersontel, "field 'tv_unitpersontel'", TextView.class);
        target.tv_unitperson = Utils.findRequiredViewAsType(source, R.id.tv_unitperson, "field 'tv_unitperson'", TextView.class);
        target.tv_securityofficertel = Utils.findRequiredViewAsType(source, R.id.tv_securityofficertel, "field 'tv_securityofficertel'", TextView.class);
        target.tv_ondutytel = Utils.findRequiredViewAsType(source, R.id.tv_ondutytel, "field 'tv_ondutytel'", TextView.class);
        target.tv_useyear = Utils.findRequiredViewAsType(source, R.id.tv_useyear, "field 'tv_useyear'", TextView.class);
        target.tv_operatingstatus = Utils.findRequiredViewAsType(source, R.id.tv_operatingstatus, "field 'tv_operatingstatus'", TextView.class);
        target.tv_safetytypeno = Utils.findRequiredViewAsType(source, R.id.tv_safetytypeno, "field 'tv_safetytypeno'", TextView.class);
        target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
        target.tv_onlinemonitoringsys = Utils.findRequiredViewAsType(source, R.id.tv_onlinemonitoringsys, "field 'tv_onlinemonitoringsys'", TextView.class);
        target.tv_standardizationlevel = Utils.findRequiredViewAsType(source, R.id.tv_standardizationlevel, "field 'tv_standardizationlevel'", TextView.class);
        target.tv_standardforensicsdate = Utils.findRequiredViewAsType(source, R.id.tv_standardforensicsdate, "field 'tv_standardforensicsdate'", TextView.class);
        target.tv_safetypermitdate = Utils.findRequiredViewAsType(source, R.id.tv_safetypermitdate, "field 'tv_safetypermitdate'", TextView.class);
        target.tv_designheight = Utils.findRequiredViewAsType(source, R.id.tv_designheight, "field 'tv_designheight'", TextView.class);
        target.tv_stackheight = Utils.findRequiredViewAsType(source, R.id.tv_stackheight, "field 'tv_stackheight'", TextView.class);
        target.tv_plancapability = Utils.findRequiredViewAsType(source, R.id.tv_plancapability, "field 'tv_plancapability'", TextView.class);
        target.tv_nowvolume = Utils.findRequiredViewAsType(source, R.id.tv_nowvolume, "field 'tv_nowvolume'", TextView.class);
        target.tv_accumulationdamratio = Utils.findRequiredViewAsType(source, R.id.tv_accumulationdamratio, "field 'tv_accumulationdamratio'", TextView.class);
        target.tv_designsubdamheight = Utils.findRequiredViewAsType(source, R.id.tv_designsubdamheight, "field 'tv_designsubdamheight'", TextView.class);
        target.tv_designsubdamtopwidth = Utils.findRequiredViewAsType(source, R.id.tv_designsubdamtopwidth, "field 'tv_designsubdamtopwidth'", TextView.class);
        target.tv_accumulateddamsnumber = Utils.findRequiredViewAsType(source, R.id.tv_accumulateddamsnumber, "field 'tv_accumulateddamsnumber'", TextView.class);
        target.tv_minelaytypeno = Utils.findRequiredViewAsType(source, R.id.tv_minelaytypeno, "field 'tv_minelaytypeno'", TextView.class);
        target.tv_drysroragewaterratio = Utils.findRequiredViewAsType(source, R.id.tv_drysroragewaterratio, "field 'tv_drysroragewaterratio'", TextView.class);
        target.tv_tailingsparticlesize = Utils.findRequiredViewAsType(source, R.id.tv_tailingsparticlesize, "field 'tv_tailingsparticlesize'", TextView.class);
        target.tv_tailingsaveparticlesize = Utils.findRequiredViewAsType(source, R.id.tv_tailingsaveparticlesize, "field 'tv_tailingsaveparticlesize'", TextView.class);
        target.tv_depositiondrybeachslope = Utils.findRequiredViewAsType(source, R.id.tv_depositiondrybeachslope, "field 'tv_depositiondrybeachslope'", TextView.class);
        target.tv_personnum = Utils.findRequiredViewAsType(source, R.id.tv_personnum, "field 'tv_personnum'", TextView.class);
        target.tv_buildingnum = Utils.findRequiredViewAsType(source, R.id.tv_buildingnum, "field 'tv_buildingnum'", TextView.class);
        target.tv_emergencyplanfiled = Utils.findRequiredViewAsType(source, R.id.tv_emergencyplanfiled, "field 'tv_emergencyplanfiled'", TextView.class);
        target.tv_safetyevaluationlevel = Utils.findRequiredViewAsType(source, R.id.tv_safetyevaluationlevel, "field 'tv_safetyevaluationlevel'", TextView.class);
        target.tv_filingperson = Utils.findRequiredViewAsType(source, R.id.tv_filingperson, "field 'tv_filingperson'", TextView.class);
        target.tv_filingdate = Utils.findRequiredViewAsType(source, R.id.tv_filingdate, "field 'tv_filingdate'", TextView.class);
        target.tv_filterphone = Utils.findRequiredViewAsType(source, R.id.tv_filterphone, "field 'tv_filterphone'", TextView.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
        // Mixed-case ids such as tv_inUse and tv_isSync are case-sensitive resource names and must
        // match the layout's spelling exactly.
        target.tv_inUse = Utils.findRequiredViewAsType(source, R.id.tv_inUse, "field 'tv_inUse'", TextView.class);
        target.tv_isSync = Utils.findRequiredViewAsType(source, R.id.tv_isSync, "field 'tv_isSync'", TextView.class);
        target.tv_waterarea = Utils.findRequiredViewAsType(source, R.id.tv_waterarea, "field 'tv_waterarea'", TextView.class);
        // Once this last lookup returns, every field assigned above holds a TextView, so activity
        // code running after binding can use them without a null check.
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    }

    /**
     * Releases the view references so the activity no longer points at its views; a call on an
     * already cleared binding throws instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        // Copied into a local so the fields can still be cleared after this.target is reset.
        StoreroomBaseInformationDetailsActivity target = this.target;
        // A null target means unbind already ran; this guard is what makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call reaches the guard above and fails.
        this.target = null;
        // Each field assigned in the constructor has a matching null assignment here; adding a
        // binding needs a line in both places, or that field keeps its view after unbind.
        target.tv_unified_number = null;
        target.tv_safetypermitunit = null;
        target.tv_no = null;
        target.tv_storeroom_name = null;
        target.tv_enterprises_name = null;
        target.tv_unitaddress = null;
        target.tv_build_time = null;
        target.tv_longitude = null;
        target.tv_latitude = null;
        target.tv_height = null;
        target.tv_place = null;
        target.tv_usedate = null;
        target.tv_person_liable = null;
        target.tv_fault_tolerant_value = null;
        target.tv_grade = null;
        target.tv_grade2 = null;
        target.tv_industrytypeno = null;
        target.tv_mineralspecies = null;
        target.tv_geologicalstructure = null;
        target.tv_topotraphicgradient = null;
        target.tv_underlyingsurfacetype = null;
        target.tv_storetypeno = null;
        target.tv_damstocktypeno = null;
        target.tv_floodequipment = null;
        target.tv_floodmethod = null;
        target.tv_floodfacilitydischarge = null;
        target.tv_floodcontrolstandard = null;
        target.tv_damtype = null;
        target.tv_initialdamtype = null;
        target.tv_designinitialdamheight = null;
        target.tv_currentinialdamheight = null;
        target.tv_initialdamlongness = null;
        target.tv_initialdamsloperatio = null;
        target.tv_earthquake = null;
        target.tv_tailingsstoragemethod = null;
        target.tv_upstreamtailings = null;
        target.tv_drystorage = null;
        target.tv_primarysafetyunit = null;
        target.tv_primarysafetylevel = null;
        target.tv_designunit = null;
        target.tv_designunitlevel = null;
        target.tv_constructionunit = null;
        target.tv_constructionlevel = null;
        target.tv_supervisoryunit = null;
        target.tv_supervisorylevel = null;
        target.tv_safetycheckunit = null;
        target.tv_safetychecklevel = null;
        target.tv_safetyacceptancetime = null;
        target.tv_industrycharacterno = null;
        target.tv_unitpersontel = null;
        target.tv_unitperson = null;
        target.tv_securityofficertel = null;
        target.tv_ondutytel = null;
        target.tv_useyear = null;
        target.tv_operatingstatus = null;
        target.tv_safetytypeno = null;
        target.tv_top = null;
        target.tv_onlinemonitoringsys = null;
        target.tv_standardizationlevel = null;
        target.tv_standardforensicsdate = null;
        target.tv_safetypermitdate = null;
        target.tv_designheight = null;
        target.tv_stackheight = null;
        target.tv_plancapability = null;
        target.tv_nowvolume = null;
        target.tv_accumulationdamratio = null;
        target.tv_designsubdamheight = null;
        target.tv_designsubdamtopwidth = null;
        target.tv_accumulateddamsnumber = null;
        target.tv_minelaytypeno = null;
        target.tv_drysroragewaterratio = null;
        target.tv_tailingsparticlesize = null;
        target.tv_tailingsaveparticlesize = null;
        target.tv_depositiondrybeachslope = null;
        target.tv_personnum = null;
        target.tv_buildingnum = null;
        target.tv_emergencyplanfiled = null;
        target.tv_safetyevaluationlevel = null;
        target.tv_filingperson = null;
        target.tv_filingdate = null;
        target.tv_filterphone = null;
        target.tv_note = null;
        target.tv_inUse = null;
        target.tv_isSync = null;
        target.tv_waterarea = null;
        // Last subclass field; after this line none of the TextView fields this class assigned
        // still refers to a view.
        target.tv_area = null;

        // The base unbind runs last, the reverse of construction, so base-class views are released
        // after the subclass ones.
        super.unbind();
    }
}
