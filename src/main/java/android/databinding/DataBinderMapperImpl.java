package android.databinding;

import android.view.View;

import com.obnotra.youchong.R;
import com.obnotra.youchong.databinding.ActivityAboutUsBinding;
import com.obnotra.youchong.databinding.ActivityAddDogInfoBinding;
import com.obnotra.youchong.databinding.ActivityBalanceListBinding;
import com.obnotra.youchong.databinding.ActivityBecomeWalkDogPersonBinding;
import com.obnotra.youchong.databinding.ActivityBigImageBinding;
import com.obnotra.youchong.databinding.ActivityBindingPhoneBinding;
import com.obnotra.youchong.databinding.ActivityCashOutBinding;
import com.obnotra.youchong.databinding.ActivityCatFondleDetailBinding;
import com.obnotra.youchong.databinding.ActivityCatFosterDetailBinding;
import com.obnotra.youchong.databinding.ActivityCatRentDetailBinding;
import com.obnotra.youchong.databinding.ActivityCathouseDetailBinding;
import com.obnotra.youchong.databinding.ActivityDiscoverActionBinding;
import com.obnotra.youchong.databinding.ActivityDiscoverNoviceBinding;
import com.obnotra.youchong.databinding.ActivityDiscoverSkillBinding;
import com.obnotra.youchong.databinding.ActivityDogStatusEvaluateBinding;
import com.obnotra.youchong.databinding.ActivityEditDogInfoBinding;
import com.obnotra.youchong.databinding.ActivityEditDogInformationBinding;
import com.obnotra.youchong.databinding.ActivityMainBinding;
import com.obnotra.youchong.databinding.ActivityMedalRankBinding;
import com.obnotra.youchong.databinding.ActivityMessageBinding;
import com.obnotra.youchong.databinding.ActivityMineCatFosterOrderBinding;
import com.obnotra.youchong.databinding.ActivityMineReplaceWalkDogBinding;
import com.obnotra.youchong.databinding.ActivityMineWalkDogRecordBinding;
import com.obnotra.youchong.databinding.ActivityMyBalanceBinding;
import com.obnotra.youchong.databinding.ActivityMyOrderMapBinding;
import com.obnotra.youchong.databinding.ActivityMyPetCoinBinding;
import com.obnotra.youchong.databinding.ActivityMyPetEggBinding;
import com.obnotra.youchong.databinding.ActivityOnlineServiceBinding;
import com.obnotra.youchong.databinding.ActivityOtherUserPagerBinding;
import com.obnotra.youchong.databinding.ActivityPetCoinListBinding;
import com.obnotra.youchong.databinding.ActivityPhoneLoginBinding;
import com.obnotra.youchong.databinding.ActivityPublishAgencyWalkBinding;
import com.obnotra.youchong.databinding.ActivityPublishAgencyWalkFinishBinding;
import com.obnotra.youchong.databinding.ActivityRankBinding;
import com.obnotra.youchong.databinding.ActivityReplaceWalkdogMapBinding;
import com.obnotra.youchong.databinding.ActivitySelectAreaBinding;
import com.obnotra.youchong.databinding.ActivitySelectBreedBinding;
import com.obnotra.youchong.databinding.ActivitySelectCityBinding;
import com.obnotra.youchong.databinding.ActivitySelectMapAddressBinding;
import com.obnotra.youchong.databinding.ActivitySetNicknameBinding;
import com.obnotra.youchong.databinding.ActivitySettingBinding;
import com.obnotra.youchong.databinding.ActivityShareWalkdogBinding;
import com.obnotra.youchong.databinding.ActivitySystemMessageBinding;
import com.obnotra.youchong.databinding.ActivityUserAlipayBinding;
import com.obnotra.youchong.databinding.ActivityUserBindingMobileBinding;
import com.obnotra.youchong.databinding.ActivityUserChangeAlipayBinding;
import com.obnotra.youchong.databinding.ActivityUserChangeMobileBinding;
import com.obnotra.youchong.databinding.ActivityUserInfoBinding;
import com.obnotra.youchong.databinding.ActivityUserLoginBinding;
import com.obnotra.youchong.databinding.ActivityWalkdogCalendarBinding;
import com.obnotra.youchong.databinding.ActivityWalkdogMapBinding;
import com.obnotra.youchong.databinding.ActivityWalkdogOrderDetailBinding;
import com.obnotra.youchong.databinding.ActivityWebBinding;
import com.obnotra.youchong.databinding.CustomRefreshHeaderBinding;
import com.obnotra.youchong.databinding.DialogMapDogDetailBinding;
import com.obnotra.youchong.databinding.DialogNewGiftbagBinding;
import com.obnotra.youchong.databinding.DialogNoviceSelectDogBinding;
import com.obnotra.youchong.databinding.DialogOpenBoxBinding;
import com.obnotra.youchong.databinding.DialogPayMothodBinding;
import com.obnotra.youchong.databinding.DialogPayResultBinding;
import com.obnotra.youchong.databinding.DialogPayingBinding;
import com.obnotra.youchong.databinding.DialogSelectAddressBinding;
import com.obnotra.youchong.databinding.DialogSelectDispositionBinding;
import com.obnotra.youchong.databinding.DialogSelectGenderBinding;
import com.obnotra.youchong.databinding.DialogSelectTimeBinding;
import com.obnotra.youchong.databinding.DialogSelectYmdBinding;
import com.obnotra.youchong.databinding.DialogTopBottomBinding;
import com.obnotra.youchong.databinding.DialogWalkdogShareBinding;
import com.obnotra.youchong.databinding.FragmentAccompanyRankBinding;
import com.obnotra.youchong.databinding.FragmentCathouseBinding;
import com.obnotra.youchong.databinding.FragmentDiscoverBinding;
import com.obnotra.youchong.databinding.FragmentDogBinding;
import com.obnotra.youchong.databinding.FragmentMedalRankBinding;
import com.obnotra.youchong.databinding.FragmentMineBinding;
import com.obnotra.youchong.databinding.FragmentMineCatFosterOrderBinding;
import com.obnotra.youchong.databinding.FragmentReplaceBinding;
import com.obnotra.youchong.databinding.FragmentReplaceWalkDogListBinding;
import com.obnotra.youchong.databinding.FragmentWalkDogOrderBinding;
import com.obnotra.youchong.databinding.ItemAgencyWalkDogBinding;
import com.obnotra.youchong.databinding.ItemBalanceListBinding;
import com.obnotra.youchong.databinding.ItemBreedPinyinBinding;
import com.obnotra.youchong.databinding.ItemCashChannelBinding;
import com.obnotra.youchong.databinding.ItemCatHouseBinding;
import com.obnotra.youchong.databinding.ItemCatOrderBinding;
import com.obnotra.youchong.databinding.ItemCityPinyinBinding;
import com.obnotra.youchong.databinding.ItemDialogTopBottomBinding;
import com.obnotra.youchong.databinding.ItemDiscoverActionBinding;
import com.obnotra.youchong.databinding.ItemDiscoverListBinding;
import com.obnotra.youchong.databinding.ItemDiscoverSkillBinding;
import com.obnotra.youchong.databinding.ItemEggPowerBinding;
import com.obnotra.youchong.databinding.ItemEmptyWalkdogCalendarBinding;
import com.obnotra.youchong.databinding.ItemEvaluateImageBinding;
import com.obnotra.youchong.databinding.ItemHostDogsImageBinding;
import com.obnotra.youchong.databinding.ItemHostEvaluateImageBinding;
import com.obnotra.youchong.databinding.ItemHostOrderBinding;
import com.obnotra.youchong.databinding.ItemImMessageBinding;
import com.obnotra.youchong.databinding.ItemLabelsBinding;
import com.obnotra.youchong.databinding.ItemListEmptyBinding;
import com.obnotra.youchong.databinding.ItemMedalRankBinding;
import com.obnotra.youchong.databinding.ItemMineDogListBinding;
import com.obnotra.youchong.databinding.ItemMineMessageBinding;
import com.obnotra.youchong.databinding.ItemMineOrderWalkDogBinding;
import com.obnotra.youchong.databinding.ItemMineWalkdogRecordBinding;
import com.obnotra.youchong.databinding.ItemNoviceListBinding;
import com.obnotra.youchong.databinding.ItemNoviceSelectDogBinding;
import com.obnotra.youchong.databinding.ItemOtherUserPagerBinding;
import com.obnotra.youchong.databinding.ItemPayTypeBinding;
import com.obnotra.youchong.databinding.ItemPetCoinListBinding;
import com.obnotra.youchong.databinding.ItemPetCoinTaskBinding;
import com.obnotra.youchong.databinding.ItemPublishMineDogListBinding;
import com.obnotra.youchong.databinding.ItemRankBinding;
import com.obnotra.youchong.databinding.ItemReplaceTabBinding;
import com.obnotra.youchong.databinding.ItemReplaceWalkDogBinding;
import com.obnotra.youchong.databinding.ItemReplacerDogsImageBinding;
import com.obnotra.youchong.databinding.ItemSelectAoinameBinding;
import com.obnotra.youchong.databinding.ItemShareDogBinding;
import com.obnotra.youchong.databinding.ItemWalkdogCalendarBinding;
import com.obnotra.youchong.databinding.MainActivitySplashBinding;
import com.obnotra.youchong.databinding.MainAnnounceDialogBinding;
import com.obnotra.youchong.databinding.MainLayoutBadgeBinding;
import com.obnotra.youchong.databinding.PagerDogsBinding;
import com.obnotra.youchong.databinding.ReceiveAgencyDialogBinding;
import com.obnotra.youchong.databinding.ViewReplaceWalkdogTabBinding;
import com.obnotra.youchong.databinding.ViewShareWalkdogBinding;
import com.obnotra.youchong.databinding.WalkdogCenterButtonDialogBinding;

/**
 * Connects layout ids, root-view tags and binding-property ids for the com.obnotra.youchong layouts.
 * The three lookups must stay consistent: a layout handled in getDataBinder needs a matching tag
 * entry in getLayoutId.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding class for one inflated root view. Two things must agree: layoutId picks the
   * class, and the view's tag must equal the exact tag string expected for that layout. An unknown
   * layoutId falls through every switch and returns null, which tells the caller this mapper does
   * not handle it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The cases are split across several consecutive switch statements on the same layoutId. Each
    // matched case either returns or throws, so at most one case in all the blocks ever runs. A
    // layoutId that matches none of them falls through every block in turn.
    switch(layoutId) {
      case R.layout.activity_about_us: {
        // The tag is read and checked before the binding is built, so a view inflated from some
        // other layout cannot be wrapped in the wrong binding class.
        final Object tag = view.getTag();
        // A view with no tag at all fails with RuntimeException. This is separate from the
        // wrong-tag case, which fails with IllegalArgumentException and includes the received tag
        // in its message.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only the suffix "_0" is accepted. The comparison uses equals on the literal, so a null
        // tag would also fail here, but the check just above already handles null.
        if("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBinding(bindingComponent, view);
        }
        // The layoutId matched but the tag names a different layout or variant. Throwing here
        // prevents a binding from being returned for a view whose structure it does not describe.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case R.layout.activity_add_dog_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_add_dog_info_0".equals(tag)) {
          return new ActivityAddDogInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_dog_info is invalid. Received: " + tag);
      }
      case R.layout.activity_balance_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_balance_list_0".equals(tag)) {
          return new ActivityBalanceListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_list is invalid. Received: " + tag);
      }
      case R.layout.activity_become_walk_dog_person: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_become_walk_dog_person_0".equals(tag)) {
          return new ActivityBecomeWalkDogPersonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_become_walk_dog_person is invalid. Received: " + tag);
      }
      case R.layout.activity_big_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_big_image_0".equals(tag)) {
          return new ActivityBigImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_big_image is invalid. Received: " + tag);
      }
      case R.layout.activity_binding_phone: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_binding_phone_0".equals(tag)) {
          return new ActivityBindingPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_phone is invalid. Received: " + tag);
      }
      case R.layout.activity_cash_out: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_cash_out_0".equals(tag)) {
          return new ActivityCashOutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cash_out is invalid. Received: " + tag);
      }
      case R.layout.activity_cat_fondle_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_cat_fondle_detail_0".equals(tag)) {
          return new ActivityCatFondleDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cat_fondle_detail is invalid. Received: " + tag);
      }
      case R.layout.activity_cat_foster_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_cat_foster_detail_0".equals(tag)) {
          return new ActivityCatFosterDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cat_foster_detail is invalid. Received: " + tag);
      }
      case R.layout.activity_cat_rent_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_cat_rent_detail_0".equals(tag)) {
          return new ActivityCatRentDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cat_rent_detail is invalid. Received: " + tag);
      }
      case R.layout.activity_cathouse_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_cathouse_detail_0".equals(tag)) {
          return new ActivityCathouseDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cathouse_detail is invalid. Received: " + tag);
      }
      case R.layout.activity_discover_action: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_discover_action_0".equals(tag)) {
          return new ActivityDiscoverActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discover_action is invalid. Received: " + tag);
      }
      case R.layout.activity_discover_novice: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_discover_novice_0".equals(tag)) {
          return new ActivityDiscoverNoviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discover_novice is invalid. Received: " + tag);
      }
      case R.layout.activity_discover_skill: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_discover_skill_0".equals(tag)) {
          return new ActivityDiscoverSkillBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discover_skill is invalid. Received: " + tag);
      }
      case R.layout.activity_dog_status_evaluate: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_dog_status_evaluate_0".equals(tag)) {
          return new ActivityDogStatusEvaluateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dog_status_evaluate is invalid. Received: " + tag);
      }
      case R.layout.activity_edit_dog_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_edit_dog_info_0".equals(tag)) {
          return new ActivityEditDogInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_dog_info is invalid. Received: " + tag);
      }
      case R.layout.activity_edit_dog_information: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_edit_dog_information_0".equals(tag)) {
          return new ActivityEditDogInformationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_dog_information is invalid. Received: " + tag);
      }
      case R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case R.layout.activity_medal_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_medal_rank_0".equals(tag)) {
          return new ActivityMedalRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_rank is invalid. Received: " + tag);
      }
      case R.layout.activity_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case R.layout.activity_mine_cat_foster_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_mine_cat_foster_order_0".equals(tag)) {
          return new ActivityMineCatFosterOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_cat_foster_order is invalid. Received: " + tag);
      }
      case R.layout.activity_mine_replace_walk_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_mine_replace_walk_dog_0".equals(tag)) {
          return new ActivityMineReplaceWalkDogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_replace_walk_dog is invalid. Received: " + tag);
      }
      case R.layout.activity_mine_walk_dog_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_mine_walk_dog_record_0".equals(tag)) {
          return new ActivityMineWalkDogRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_walk_dog_record is invalid. Received: " + tag);
      }
      case R.layout.activity_my_balance: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_my_balance_0".equals(tag)) {
          return new ActivityMyBalanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_balance is invalid. Received: " + tag);
      }
      case R.layout.activity_my_order_map: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_my_order_map_0".equals(tag)) {
          return new ActivityMyOrderMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_map is invalid. Received: " + tag);
      }
      case R.layout.activity_my_pet_coin: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_my_pet_coin_0".equals(tag)) {
          return new ActivityMyPetCoinBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_pet_coin is invalid. Received: " + tag);
      }
      case R.layout.activity_my_pet_egg: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_my_pet_egg_0".equals(tag)) {
          return new ActivityMyPetEggBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_pet_egg is invalid. Received: " + tag);
      }
      case R.layout.activity_online_service: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_online_service_0".equals(tag)) {
          return new ActivityOnlineServiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_service is invalid. Received: " + tag);
      }
      case R.layout.activity_other_user_pager: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_other_user_pager_0".equals(tag)) {
          return new ActivityOtherUserPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_user_pager is invalid. Received: " + tag);
      }
      case R.layout.activity_pet_coin_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_pet_coin_list_0".equals(tag)) {
          return new ActivityPetCoinListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pet_coin_list is invalid. Received: " + tag);
      }
      case R.layout.activity_phone_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_phone_login_0".equals(tag)) {
          return new ActivityPhoneLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
      }
      case R.layout.activity_publish_agency_walk: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_publish_agency_walk_0".equals(tag)) {
          return new ActivityPublishAgencyWalkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_agency_walk is invalid. Received: " + tag);
      }
      case R.layout.activity_publish_agency_walk_finish: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_publish_agency_walk_finish_0".equals(tag)) {
          return new ActivityPublishAgencyWalkFinishBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_agency_walk_finish is invalid. Received: " + tag);
      }
      case R.layout.activity_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_rank_0".equals(tag)) {
          return new ActivityRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
      }
      case R.layout.activity_replace_walkdog_map: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_replace_walkdog_map_0".equals(tag)) {
          return new ActivityReplaceWalkdogMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_replace_walkdog_map is invalid. Received: " + tag);
      }
      case R.layout.activity_select_area: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_select_area_0".equals(tag)) {
          return new ActivitySelectAreaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_area is invalid. Received: " + tag);
      }
      case R.layout.activity_select_breed: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_select_breed_0".equals(tag)) {
          return new ActivitySelectBreedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_breed is invalid. Received: " + tag);
      }
      case R.layout.activity_select_city: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_select_city_0".equals(tag)) {
          return new ActivitySelectCityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
      }
      case R.layout.activity_select_map_address: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_select_map_address_0".equals(tag)) {
          return new ActivitySelectMapAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_map_address is invalid. Received: " + tag);
      }
      case R.layout.activity_set_nickname: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_set_nickname_0".equals(tag)) {
          return new ActivitySetNicknameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_nickname is invalid. Received: " + tag);
      }
      case R.layout.activity_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case R.layout.activity_share_walkdog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_share_walkdog_0".equals(tag)) {
          return new ActivityShareWalkdogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_walkdog is invalid. Received: " + tag);
      }
      case R.layout.activity_system_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_system_message_0".equals(tag)) {
          return new ActivitySystemMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
      }
      case R.layout.activity_user_alipay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_alipay_0".equals(tag)) {
          return new ActivityUserAlipayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_alipay is invalid. Received: " + tag);
      }
      case R.layout.activity_user_binding_mobile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_binding_mobile_0".equals(tag)) {
          return new ActivityUserBindingMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_binding_mobile is invalid. Received: " + tag);
      }
      case R.layout.activity_user_change_alipay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_change_alipay_0".equals(tag)) {
          return new ActivityUserChangeAlipayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_change_alipay is invalid. Received: " + tag);
      }
      case R.layout.activity_user_change_mobile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_change_mobile_0".equals(tag)) {
          return new ActivityUserChangeMobileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_change_mobile is invalid. Received: " + tag);
      }
      case R.layout.activity_user_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case R.layout.activity_user_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_login_0".equals(tag)) {
          return new ActivityUserLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_login is invalid. Received: " + tag);
      }
      case R.layout.activity_walkdog_calendar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_walkdog_calendar_0".equals(tag)) {
          return new ActivityWalkdogCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_walkdog_calendar is invalid. Received: " + tag);
      }
      case R.layout.activity_walkdog_map: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_walkdog_map_0".equals(tag)) {
          return new ActivityWalkdogMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_walkdog_map is invalid. Received: " + tag);
      }
      case R.layout.activity_walkdog_order_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_walkdog_order_detail_0".equals(tag)) {
          return new ActivityWalkdogOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_walkdog_order_detail is invalid. Received: " + tag);
      }
      case R.layout.activity_web: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is none of the activity layouts above. The same tag-check rules
    // apply to every case in this block.
    switch(layoutId) {
      case R.layout.dialog_map_dog_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_map_dog_detail_0".equals(tag)) {
          return new DialogMapDogDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_map_dog_detail is invalid. Received: " + tag);
      }
      case R.layout.dialog_new_giftbag: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_new_giftbag_0".equals(tag)) {
          return new DialogNewGiftbagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_giftbag is invalid. Received: " + tag);
      }
      case R.layout.dialog_novice_select_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_novice_select_dog_0".equals(tag)) {
          return new DialogNoviceSelectDogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_novice_select_dog is invalid. Received: " + tag);
      }
      case R.layout.dialog_open_box: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_open_box_0".equals(tag)) {
          return new DialogOpenBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_box is invalid. Received: " + tag);
      }
    }
    // Reached only when no earlier block matched.
    switch(layoutId) {
      case R.layout.dialog_pay_mothod: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_pay_mothod_0".equals(tag)) {
          return new DialogPayMothodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_mothod is invalid. Received: " + tag);
      }
      case R.layout.dialog_pay_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_pay_result_0".equals(tag)) {
          return new DialogPayResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_result is invalid. Received: " + tag);
      }
      case R.layout.dialog_paying: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_paying_0".equals(tag)) {
          return new DialogPayingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_paying is invalid. Received: " + tag);
      }
      case R.layout.dialog_select_address: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_select_address_0".equals(tag)) {
          return new DialogSelectAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_address is invalid. Received: " + tag);
      }
      case R.layout.dialog_select_disposition: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_select_disposition_0".equals(tag)) {
          return new DialogSelectDispositionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_disposition is invalid. Received: " + tag);
      }
      case R.layout.dialog_select_gender: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_select_gender_0".equals(tag)) {
          return new DialogSelectGenderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_gender is invalid. Received: " + tag);
      }
      case R.layout.dialog_select_time: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_select_time_0".equals(tag)) {
          return new DialogSelectTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_time is invalid. Received: " + tag);
      }
      case R.layout.dialog_select_ymd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_select_ymd_0".equals(tag)) {
          return new DialogSelectYmdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_ymd is invalid. Received: " + tag);
      }
      case R.layout.dialog_top_bottom: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_top_bottom_0".equals(tag)) {
          return new DialogTopBottomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_top_bottom is invalid. Received: " + tag);
      }
      case R.layout.dialog_walkdog_share: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_walkdog_share_0".equals(tag)) {
          return new DialogWalkdogShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_walkdog_share is invalid. Received: " + tag);
      }
    }
    // Reached only when no earlier block matched.
    switch(layoutId) {
      case R.layout.fragment_accompany_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_accompany_rank_0".equals(tag)) {
          return new FragmentAccompanyRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accompany_rank is invalid. Received: " + tag);
      }
      case R.layout.fragment_cathouse: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_cathouse_0".equals(tag)) {
          return new FragmentCathouseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cathouse is invalid. Received: " + tag);
      }
      case R.layout.fragment_discover: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_discover_0".equals(tag)) {
          return new FragmentDiscoverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
      }
      case R.layout.fragment_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_dog_0".equals(tag)) {
          return new FragmentDogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dog is invalid. Received: " + tag);
      }
      case R.layout.fragment_medal_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_medal_rank_0".equals(tag)) {
          return new FragmentMedalRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal_rank is invalid. Received: " + tag);
      }
      case R.layout.fragment_mine: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case R.layout.fragment_mine_cat_foster_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_mine_cat_foster_order_0".equals(tag)) {
          return new FragmentMineCatFosterOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_cat_foster_order is invalid. Received: " + tag);
      }
      case R.layout.fragment_replace: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_replace_0".equals(tag)) {
          return new FragmentReplaceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replace is invalid. Received: " + tag);
      }
      case R.layout.fragment_replace_walk_dog_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_replace_walk_dog_list_0".equals(tag)) {
          return new FragmentReplaceWalkDogListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replace_walk_dog_list is invalid. Received: " + tag);
      }
    }
    // Reached only when no earlier block matched. This block covers fragment_walk_dog_order and
    // the item layouts up to item_select_aoiname.
    switch(layoutId) {
      case R.layout.fragment_walk_dog_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_walk_dog_order_0".equals(tag)) {
          return new FragmentWalkDogOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walk_dog_order is invalid. Received: " + tag);
      }
      case R.layout.item_agency_walk_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_agency_walk_dog_0".equals(tag)) {
          return new ItemAgencyWalkDogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_agency_walk_dog is invalid. Received: " + tag);
      }
      case R.layout.item_balance_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_balance_list_0".equals(tag)) {
          return new ItemBalanceListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_balance_list is invalid. Received: " + tag);
      }
      case R.layout.item_breed_pinyin: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_breed_pinyin_0".equals(tag)) {
          return new ItemBreedPinyinBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_breed_pinyin is invalid. Received: " + tag);
      }
      case R.layout.item_cash_channel: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_cash_channel_0".equals(tag)) {
          return new ItemCashChannelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_channel is invalid. Received: " + tag);
      }
      case R.layout.item_cat_house: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_cat_house_0".equals(tag)) {
          return new ItemCatHouseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cat_house is invalid. Received: " + tag);
      }
      case R.layout.item_cat_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_cat_order_0".equals(tag)) {
          return new ItemCatOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cat_order is invalid. Received: " + tag);
      }
      case R.layout.item_city_pinyin: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_city_pinyin_0".equals(tag)) {
          return new ItemCityPinyinBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_city_pinyin is invalid. Received: " + tag);
      }
      case R.layout.item_dialog_top_bottom: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_dialog_top_bottom_0".equals(tag)) {
          return new ItemDialogTopBottomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_top_bottom is invalid. Received: " + tag);
      }
      case R.layout.item_discover_action: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_discover_action_0".equals(tag)) {
          return new ItemDiscoverActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_action is invalid. Received: " + tag);
      }
      case R.layout.item_discover_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_discover_list_0".equals(tag)) {
          return new ItemDiscoverListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_list is invalid. Received: " + tag);
      }
      case R.layout.item_discover_skill: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_discover_skill_0".equals(tag)) {
          return new ItemDiscoverSkillBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_skill is invalid. Received: " + tag);
      }
      case R.layout.item_egg_power: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_egg_power_0".equals(tag)) {
          return new ItemEggPowerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_egg_power is invalid. Received: " + tag);
      }
      case R.layout.item_empty_walkdog_calendar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_empty_walkdog_calendar_0".equals(tag)) {
          return new ItemEmptyWalkdogCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_walkdog_calendar is invalid. Received: " + tag);
      }
      case R.layout.item_evaluate_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_evaluate_image_0".equals(tag)) {
          return new ItemEvaluateImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_evaluate_image is invalid. Received: " + tag);
      }
      case R.layout.item_host_dogs_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_host_dogs_image_0".equals(tag)) {
          return new ItemHostDogsImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_host_dogs_image is invalid. Received: " + tag);
      }
      case R.layout.item_host_evaluate_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_host_evaluate_image_0".equals(tag)) {
          return new ItemHostEvaluateImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_host_evaluate_image is invalid. Received: " + tag);
      }
      case R.layout.item_host_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_host_order_0".equals(tag)) {
          return new ItemHostOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_host_order is invalid. Received: " + tag);
      }
      case R.layout.item_im_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_im_message_0".equals(tag)) {
          return new ItemImMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_message is invalid. Received: " + tag);
      }
      case R.layout.item_labels: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_labels_0".equals(tag)) {
          return new ItemLabelsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_labels is invalid. Received: " + tag);
      }
      case R.layout.item_list_empty: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_list_empty_0".equals(tag)) {
          return new ItemListEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_empty is invalid. Received: " + tag);
      }
      case R.layout.item_medal_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_medal_rank_0".equals(tag)) {
          return new ItemMedalRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_medal_rank is invalid. Received: " + tag);
      }
      case R.layout.item_mine_dog_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_mine_dog_list_0".equals(tag)) {
          return new ItemMineDogListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_dog_list is invalid. Received: " + tag);
      }
      case R.layout.item_mine_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_mine_message_0".equals(tag)) {
          return new ItemMineMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_message is invalid. Received: " + tag);
      }
      case R.layout.item_mine_order_walk_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_mine_order_walk_dog_0".equals(tag)) {
          return new ItemMineOrderWalkDogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_order_walk_dog is invalid. Received: " + tag);
      }
      case R.layout.item_mine_walkdog_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_mine_walkdog_record_0".equals(tag)) {
          return new ItemMineWalkdogRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_walkdog_record is invalid. Received: " + tag);
      }
      case R.layout.item_novice_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_novice_list_0".equals(tag)) {
          return new ItemNoviceListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_novice_list is invalid. Received: " + tag);
      }
      case R.layout.item_novice_select_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_novice_select_dog_0".equals(tag)) {
          return new ItemNoviceSelectDogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_novice_select_dog is invalid. Received: " + tag);
      }
      case R.layout.item_other_user_pager: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_other_user_pager_0".equals(tag)) {
          return new ItemOtherUserPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_other_user_pager is invalid. Received: " + tag);
      }
      case R.layout.item_pay_type: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_pay_type_0".equals(tag)) {
          return new ItemPayTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_type is invalid. Received: " + tag);
      }
      case R.layout.item_pet_coin_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_pet_coin_list_0".equals(tag)) {
          return new ItemPetCoinListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pet_coin_list is invalid. Received: " + tag);
      }
      case R.layout.item_pet_coin_task: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_pet_coin_task_0".equals(tag)) {
          return new ItemPetCoinTaskBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pet_coin_task is invalid. Received: " + tag);
      }
      case R.layout.item_publish_mine_dog_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_publish_mine_dog_list_0".equals(tag)) {
          return new ItemPublishMineDogListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_mine_dog_list is invalid. Received: " + tag);
      }
      case R.layout.item_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_rank_0".equals(tag)) {
          return new ItemRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
      }
      case R.layout.item_replace_tab: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_replace_tab_0".equals(tag)) {
          return new ItemReplaceTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_replace_tab is invalid. Received: " + tag);
      }
      case R.layout.item_replace_walk_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_replace_walk_dog_0".equals(tag)) {
          return new ItemReplaceWalkDogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_replace_walk_dog is invalid. Received: " + tag);
      }
      case R.layout.item_replacer_dogs_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_replacer_dogs_image_0".equals(tag)) {
          return new ItemReplacerDogsImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_replacer_dogs_image is invalid. Received: " + tag);
      }
      case R.layout.item_select_aoiname: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_select_aoiname_0".equals(tag)) {
          return new ItemSelectAoinameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_aoiname is invalid. Received: " + tag);
      }
    }
    // Reached only when no earlier block matched.
    switch(layoutId) {
      case R.layout.item_share_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_share_dog_0".equals(tag)) {
          return new ItemShareDogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_share_dog is invalid. Received: " + tag);
      }
      case R.layout.item_walkdog_calendar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_walkdog_calendar_0".equals(tag)) {
          return new ItemWalkdogCalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_walkdog_calendar is invalid. Received: " + tag);
      }
    }
    // Reached only when no earlier block matched.
    switch(layoutId) {
      case R.layout.main_activity_splash: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/main_activity_splash_0".equals(tag)) {
          return new MainActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_splash is invalid. Received: " + tag);
      }
      case R.layout.main_announce_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/main_announce_dialog_0".equals(tag)) {
          return new MainAnnounceDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_announce_dialog is invalid. Received: " + tag);
      }
      case R.layout.main_layout_badge: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/main_layout_badge_0".equals(tag)) {
          return new MainLayoutBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_layout_badge is invalid. Received: " + tag);
      }
    }
    // Reached only when no earlier block matched.
    switch(layoutId) {
      case R.layout.view_replace_walkdog_tab: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/view_replace_walkdog_tab_0".equals(tag)) {
          return new ViewReplaceWalkdogTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_replace_walkdog_tab is invalid. Received: " + tag);
      }
      case R.layout.view_share_walkdog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/view_share_walkdog_0".equals(tag)) {
          return new ViewShareWalkdogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_share_walkdog is invalid. Received: " + tag);
      }
      case R.layout.walkdog_center_button_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/walkdog_center_button_dialog_0".equals(tag)) {
          return new WalkdogCenterButtonDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for walkdog_center_button_dialog is invalid. Received: " + tag);
      }
    }
    // This is the last block, covering custom_refresh_header, pager_dogs and
    // receive_agency_dialog. A miss here leads to the final null.
    switch(layoutId) {
      case R.layout.custom_refresh_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/custom_refresh_header_0".equals(tag)) {
          return new CustomRefreshHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_refresh_header is invalid. Received: " + tag);
      }
      case R.layout.pager_dogs: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pager_dogs_0".equals(tag)) {
          return new PagerDogsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pager_dogs is invalid. Received: " + tag);
      }
      case R.layout.receive_agency_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/receive_agency_dialog_0".equals(tag)) {
          return new ReceiveAgencyDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for receive_agency_dialog is invalid. Received: " + tag);
      }
    }
    // No case in any block matched layoutId. Null tells the caller this mapper does not know the
    // layout; it does not mean a tag check failed.
    return null;
  }

  /**
   * The multi-root overload. Every layout id returns null here, so no layout in this mapper is
   * bound from an array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Maps a root tag such as "layout/activity_main_0" back to its layout resource id. It is the
   * reverse of the tag check in getDataBinder, so every tag accepted there must appear here too. A
   * null tag or a tag not listed returns 0 rather than throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    // This guard is needed because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    // The case order carries no meaning, because a string switch matches by value. New entries can
    // go anywhere as long as each tag is unique.
    switch(tag) {
      case "layout/activity_cat_rent_detail_0":
        return R.layout.activity_cat_rent_detail;
      case "layout/pager_dogs_0":
        return R.layout.pager_dogs;
      case "layout/activity_set_nickname_0":
        return R.layout.activity_set_nickname;
      case "layout/dialog_paying_0":
        return R.layout.dialog_paying;
      case "layout/activity_user_alipay_0":
        return R.layout.activity_user_alipay;
      case "layout/activity_balance_list_0":
        return R.layout.activity_balance_list;
      case "layout/walkdog_center_button_dialog_0":
        return R.layout.walkdog_center_button_dialog;
      case "layout/fragment_replace_0":
        return R.layout.fragment_replace;
      case "layout/activity_web_0":
        return R.layout.activity_web;
      case "layout/item_city_pinyin_0":
        return R.layout.item_city_pinyin;
      case "layout/item_evaluate_image_0":
        return R.layout.item_evaluate_image;
      case "layout/activity_my_pet_egg_0":
        return R.layout.activity_my_pet_egg;
      case "layout/activity_my_order_map_0":
        return R.layout.activity_my_order_map;
      case "layout/item_host_evaluate_image_0":
        return R.layout.item_host_evaluate_image;
      case "layout/item_balance_list_0":
        return R.layout.item_balance_list;
      case "layout/activity_setting_0":
        return R.layout.activity_setting;
      case "layout/item_replacer_dogs_image_0":
        return R.layout.item_replacer_dogs_image;
      case "layout/item_walkdog_calendar_0":
        return R.layout.item_walkdog_calendar;
      case "layout/item_rank_0":
        return R.layout.item_rank;
      case "layout/dialog_novice_select_dog_0":
        return R.layout.dialog_novice_select_dog;
      case "layout/item_replace_tab_0":
        return R.layout.item_replace_tab;
      case "layout/activity_medal_rank_0":
        return R.layout.activity_medal_rank;
      case "layout/item_novice_list_0":
        return R.layout.item_novice_list;
      case "layout/activity_cathouse_detail_0":
        return R.layout.activity_cathouse_detail;
      case "layout/activity_mine_replace_walk_dog_0":
        return R.layout.activity_mine_replace_walk_dog;
      case "layout/activity_walkdog_map_0":
        return R.layout.activity_walkdog_map;
      case "layout/activity_discover_novice_0":
        return R.layout.activity_discover_novice;
      case "layout/activity_user_change_mobile_0":
        return R.layout.activity_user_change_mobile;
      case "layout/item_discover_list_0":
        return R.layout.item_discover_list;
      case "layout/activity_user_binding_mobile_0":
        return R.layout.activity_user_binding_mobile;
      case "layout/activity_edit_dog_info_0":
        return R.layout.activity_edit_dog_info;
      case "layout/fragment_mine_0":
        return R.layout.fragment_mine;
      case "layout/item_mine_walkdog_record_0":
        return R.layout.item_mine_walkdog_record;
      case "layout/item_host_dogs_image_0":
        return R.layout.item_host_dogs_image;
      case "layout/receive_agency_dialog_0":
        return R.layout.receive_agency_dialog;
      case "layout/item_select_aoiname_0":
        return R.layout.item_select_aoiname;
      case "layout/fragment_medal_rank_0":
        return R.layout.fragment_medal_rank;
      case "layout/item_agency_walk_dog_0":
        return R.layout.item_agency_walk_dog;
      case "layout/activity_other_user_pager_0":
        return R.layout.activity_other_user_pager;
      case "layout/item_mine_message_0":
        return R.layout.item_mine_message;
      case "layout/view_replace_walkdog_tab_0":
        return R.layout.view_replace_walkdog_tab;
      case "layout/activity_big_image_0":
        return R.layout.activity_big_image;
      case "layout/activity_cat_foster_detail_0":
        return R.layout.activity_cat_foster_detail;
      case "layout/item_cat_order_0":
        return R.layout.item_cat_order;
      case "layout/fragment_dog_0":
        return R.layout.fragment_dog;
      case "layout/dialog_open_box_0":
        return R.layout.dialog_open_box;
      case "layout/item_medal_rank_0":
        return R.layout.item_medal_rank;
      case "layout/activity_become_walk_dog_person_0":
        return R.layout.activity_become_walk_dog_person;
      case "layout/dialog_select_disposition_0":
        return R.layout.dialog_select_disposition;
      case "layout/item_im_message_0":
        return R.layout.item_im_message;
      case "layout/main_activity_splash_0":
        return R.layout.main_activity_splash;
      case "layout/item_host_order_0":
        return R.layout.item_host_order;
      case "layout/item_novice_select_dog_0":
        return R.layout.item_novice_select_dog;
      case "layout/activity_user_info_0":
        return R.layout.activity_user_info;
      case "layout/activity_mine_walk_dog_record_0":
        return R.layout.activity_mine_walk_dog_record;
      case "layout/dialog_select_address_0":
        return R.layout.dialog_select_address;
      case "layout/item_empty_walkdog_calendar_0":
        return R.layout.item_empty_walkdog_calendar;
      case "layout/fragment_walk_dog_order_0":
        return R.layout.fragment_walk_dog_order;
      case "layout/item_publish_mine_dog_list_0":
        return R.layout.item_publish_mine_dog_list;
      case "layout/item_discover_skill_0":
        return R.layout.item_discover_skill;
      case "layout/activity_message_0":
        return R.layout.activity_message;
      case "layout/activity_discover_action_0":
        return R.layout.activity_discover_action;
      case "layout/dialog_map_dog_detail_0":
        return R.layout.dialog_map_dog_detail;
      case "layout/fragment_mine_cat_foster_order_0":
        return R.layout.fragment_mine_cat_foster_order;
      case "layout/item_other_user_pager_0":
        return R.layout.item_other_user_pager;
      case "layout/dialog_pay_result_0":
        return R.layout.dialog_pay_result;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/fragment_replace_walk_dog_list_0":
        return R.layout.fragment_replace_walk_dog_list;
      case "layout/dialog_pay_mothod_0":
        return R.layout.dialog_pay_mothod;
      case "layout/activity_rank_0":
        return R.layout.activity_rank;
      case "layout/dialog_select_time_0":
        return R.layout.dialog_select_time;
      case "layout/item_cash_channel_0":
        return R.layout.item_cash_channel;
      case "layout/item_mine_dog_list_0":
        return R.layout.item_mine_dog_list;
      case "layout/activity_select_map_address_0":
        return R.layout.activity_select_map_address;
      case "layout/item_dialog_top_bottom_0":
        return R.layout.item_dialog_top_bottom;
      case "layout/activity_walkdog_order_detail_0":
        return R.layout.activity_walkdog_order_detail;
      case "layout/activity_select_breed_0":
        return R.layout.activity_select_breed;
      case "layout/activity_replace_walkdog_map_0":
        return R.layout.activity_replace_walkdog_map;
      case "layout/activity_select_area_0":
        return R.layout.activity_select_area;
      case "layout/activity_select_city_0":
        return R.layout.activity_select_city;
      case "layout/activity_about_us_0":
        return R.layout.activity_about_us;
      case "layout/fragment_cathouse_0":
        return R.layout.fragment_cathouse;
      case "layout/custom_refresh_header_0":
        return R.layout.custom_refresh_header;
      case "layout/activity_discover_skill_0":
        return R.layout.activity_discover_skill;
      case "layout/activity_my_balance_0":
        return R.layout.activity_my_balance;
      case "layout/activity_system_message_0":
        return R.layout.activity_system_message;
      case "layout/activity_publish_agency_walk_finish_0":
        return R.layout.activity_publish_agency_walk_finish;
      case "layout/activity_phone_login_0":
        return R.layout.activity_phone_login;
      case "layout/activity_user_login_0":
        return R.layout.activity_user_login;
      case "layout/activity_add_dog_info_0":
        return R.layout.activity_add_dog_info;
      case "layout/activity_binding_phone_0":
        return R.layout.activity_binding_phone;
      case "layout/dialog_select_gender_0":
        return R.layout.dialog_select_gender;
      case "layout/item_pet_coin_list_0":
        return R.layout.item_pet_coin_list;
      case "layout/activity_edit_dog_information_0":
        return R.layout.activity_edit_dog_information;
      case "layout/activity_share_walkdog_0":
        return R.layout.activity_share_walkdog;
      case "layout/item_breed_pinyin_0":
        return R.layout.item_breed_pinyin;
      case "layout/item_replace_walk_dog_0":
        return R.layout.item_replace_walk_dog;
      case "layout/activity_user_change_alipay_0":
        return R.layout.activity_user_change_alipay;
      case "layout/activity_pet_coin_list_0":
        return R.layout.activity_pet_coin_list;
      case "layout/item_pet_coin_task_0":
        return R.layout.item_pet_coin_task;
      case "layout/view_share_walkdog_0":
        return R.layout.view_share_walkdog;
      case "layout/activity_my_pet_coin_0":
        return R.layout.activity_my_pet_coin;
      case "layout/dialog_top_bottom_0":
        return R.layout.dialog_top_bottom;
      case "layout/activity_online_service_0":
        return R.layout.activity_online_service;
      case "layout/item_mine_order_walk_dog_0":
        return R.layout.item_mine_order_walk_dog;
      case "layout/activity_cash_out_0":
        return R.layout.activity_cash_out;
      case "layout/item_share_dog_0":
        return R.layout.item_share_dog;
      case "layout/fragment_discover_0":
        return R.layout.fragment_discover;
      case "layout/dialog_walkdog_share_0":
        return R.layout.dialog_walkdog_share;
      case "layout/item_pay_type_0":
        return R.layout.item_pay_type;
      case "layout/activity_cat_fondle_detail_0":
        return R.layout.activity_cat_fondle_detail;
      case "layout/fragment_accompany_rank_0":
        return R.layout.fragment_accompany_rank;
      case "layout/item_cat_house_0":
        return R.layout.item_cat_house;
      case "layout/main_layout_badge_0":
        return R.layout.main_layout_badge;
      case "layout/activity_dog_status_evaluate_0":
        return R.layout.activity_dog_status_evaluate;
      case "layout/item_egg_power_0":
        return R.layout.item_egg_power;
      case "layout/main_announce_dialog_0":
        return R.layout.main_announce_dialog;
      case "layout/item_labels_0":
        return R.layout.item_labels;
      case "layout/item_discover_action_0":
        return R.layout.item_discover_action;
      case "layout/dialog_new_giftbag_0":
        return R.layout.dialog_new_giftbag;
      case "layout/item_list_empty_0":
        return R.layout.item_list_empty;
      case "layout/dialog_select_ymd_0":
        return R.layout.dialog_select_ymd;
      case "layout/activity_publish_agency_walk_0":
        return R.layout.activity_publish_agency_walk;
      case "layout/activity_walkdog_calendar_0":
        return R.layout.activity_walkdog_calendar;
      case "layout/activity_mine_cat_foster_order_0":
        return R.layout.activity_mine_cat_foster_order;
    }
    // Zero is the "not found" answer, so callers must treat 0 as "no known layout" and never as a
    // real resource.
    return 0;
  }

  /**
   * Turns a numeric binding id back into its property name by indexing into InnerBrLookup.sKeys.
   * Any id without an entry yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = null;
    // Both bounds are checked, so a negative id or one past the end returns null instead of
    // throwing ArrayIndexOutOfBoundsException. With the array as listed, 0 gives "_all" and
    // sKeys.length gives null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        tmpVal = InnerBrLookup.sKeys[localId];
    }
    return tmpVal;
  }

  /**
   * Index i of sKeys is the name for binding id i, so the array order is the mapping itself.
   * Inserting, removing or reordering an entry shifts every later id to a different name. For
   * example, id 1 is "address" only because "address" sits second.
   */
  private static class InnerBrLookup {
    static String[] sKeys = {
      "_all",
      "address",
      "amount",
      "aoiName",
      "avatar",
      "bg",
      "birthday",
      "box",
      "breed",
      "breedName",
      "buyNum",
      "cacheSize",
      "catType",
      "center",
      "chargeRate",
      "city",
      "cityArea",
      "coin",
      "content",
      "countdown",
      "date",
      "desc",
      "disposition",
      "distance",
      "drawable",
      "endTime",
      "gender",
      "hasMedal",
      "imageBitmap",
      "info",
      "isButtonAddImageVisible",
      "isDateSelect",
      "isNew",
      "isNext",
      "isOpen",
      "isSelect",
      "isStart",
      "isSterilization",
      "item",
      "itemOne",
      "itemThree",
      "itemTwo",
      "left",
      "loginTxt",
      "medal",
      "name",
      "newPhone",
      "nickname",
      "oldPhone",
      "onClick",
      "orderId",
      "payMoney",
      "phone",
      "power",
      "right",
      "show",
      "showBanner",
      "showBtn",
      "showCode",
      "showDog",
      "showGetCode",
      "showGif",
      "showH5Title",
      "showList",
      "showMineOrder",
      "showMineReplace",
      "showMore",
      "showWalkdogEnt",
      "size",
      "startTime",
      "step",
      "tab",
      "temperature",
      "time",
      "tips",
      "title",
      "type",
      "url",
      "versionCode",
      "walkdogMoney",
      "walkdogTime"
    };
  }
}
