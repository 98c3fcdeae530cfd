/*
 * Resolves data binding objects for this app's layouts by overriding DataBinderMapper with three
 * lookups. getDataBinder takes a layout resource id and an inflated view. It checks that the
 * view's tag is the exact string recorded for that layout, then constructs the matching binding
 * class. getLayoutId goes the other way, turning such a tag string back into a layout id.
 * convertBrIdToString turns a numeric binding-property id into its name by indexing a fixed array.
 * The class keeps no instance state, so the methods can be called in any order, and unknown ids or
 * tags yield null or 0 rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.obnotra.youchong.R;
import com.obnotra.youchong.databinding.AccompanRankBinding;
import com.obnotra.youchong.databinding.AccompanRankBinding2;
import com.obnotra.youchong.databinding.AccompanRankCompactBinding;
import com.obnotra.youchong.databinding.ActivityEditDogInfoBinding;
import com.obnotra.youchong.databinding.ActivityMessageBinding;
import com.obnotra.youchong.databinding.ActivityMineWalkDogRecordBinding;
import com.obnotra.youchong.databinding.ActivityMyBalanceBinding;
import com.obnotra.youchong.databinding.ActivityMyPetCoinBinding;
import com.obnotra.youchong.databinding.ActivityPyqBinding;
import com.obnotra.youchong.databinding.ActivitySetNicknameBinding;
import com.obnotra.youchong.databinding.ActivityWebBinding;
import com.obnotra.youchong.databinding.AlipayAccountBinding;
import com.obnotra.youchong.databinding.AmountDialogBinding;
import com.obnotra.youchong.databinding.AreaPickerBinding;
import com.obnotra.youchong.databinding.BadgeButtonBinding;
import com.obnotra.youchong.databinding.BalanceItemBinding;
import com.obnotra.youchong.databinding.BindPhoneBinding;
import com.obnotra.youchong.databinding.BreedItemBinding;
import com.obnotra.youchong.databinding.ButtonTextBinding;
import com.obnotra.youchong.databinding.CalendarBinding;
import com.obnotra.youchong.databinding.CalendarItemBinding;
import com.obnotra.youchong.databinding.CashOutBinding;
import com.obnotra.youchong.databinding.CatHouseDetailBinding;
import com.obnotra.youchong.databinding.CatHouseItemBinding;
import com.obnotra.youchong.databinding.CatOrderItemBinding;
import com.obnotra.youchong.databinding.CatRentOrderDetailBinding;
import com.obnotra.youchong.databinding.CityFilterListBinding;
import com.obnotra.youchong.databinding.CityItemBinding;
import com.obnotra.youchong.databinding.CityListBinding;
import com.obnotra.youchong.databinding.CitySearchBinding;
import com.obnotra.youchong.databinding.ClockCardRepayBinding;
import com.obnotra.youchong.databinding.ClockOutActionBinding;
import com.obnotra.youchong.databinding.ClockOutCardBinding;
import com.obnotra.youchong.databinding.DatePickerBinding;
import com.obnotra.youchong.databinding.DateTimePickerBinding;
import com.obnotra.youchong.databinding.DiscoverActionItemBinding;
import com.obnotra.youchong.databinding.DiscoverListItemBinding;
import com.obnotra.youchong.databinding.DispositionBinding;
import com.obnotra.youchong.databinding.DogAddBinding;
import com.obnotra.youchong.databinding.DogEditBinding;
import com.obnotra.youchong.databinding.DogListBinding;
import com.obnotra.youchong.databinding.DogLocationBinding;
import com.obnotra.youchong.databinding.DogMapBinding;
import com.obnotra.youchong.databinding.DogPhotoBinding;
import com.obnotra.youchong.databinding.DogProfileBinding;
import com.obnotra.youchong.databinding.DogSelectBinding;
import com.obnotra.youchong.databinding.DualButtonBinding;
import com.obnotra.youchong.databinding.EggDetailBinding;
import com.obnotra.youchong.databinding.EggDogDialogBinding;
import com.obnotra.youchong.databinding.FinishBarBinding;
import com.obnotra.youchong.databinding.FondleOrderDetailBinding;
import com.obnotra.youchong.databinding.FosterOrderDetailBinding;
import com.obnotra.youchong.databinding.FragmentDogBinding;
import com.obnotra.youchong.databinding.GenderPickerBinding;
import com.obnotra.youchong.databinding.GiftBagBinding;
import com.obnotra.youchong.databinding.HomeTabBinding;
import com.obnotra.youchong.databinding.HostDogItemBinding;
import com.obnotra.youchong.databinding.HostOrderDetailBinding;
import com.obnotra.youchong.databinding.HostOrderItemBinding;
import com.obnotra.youchong.databinding.IdCardAuthBinding;
import com.obnotra.youchong.databinding.ImMessageItemBinding;
import com.obnotra.youchong.databinding.ImageUrlBinding;
import com.obnotra.youchong.databinding.InputDialogBinding;
import com.obnotra.youchong.databinding.ItemDogsBinding;
import com.obnotra.youchong.databinding.PetCoinTaskItemBinding;
import com.obnotra.youchong.databinding.ListDialogBinding;
import com.obnotra.youchong.databinding.ListEmptyBinding;
import com.obnotra.youchong.databinding.ListEmptyBinding2;
import com.obnotra.youchong.databinding.ListPageBinding;
import com.obnotra.youchong.databinding.ListRefreshBinding;
import com.obnotra.youchong.databinding.ListRefreshLayoutBinding;
import com.obnotra.youchong.databinding.LoginBinding;
import com.obnotra.youchong.databinding.LoginOptionsBinding;
import com.obnotra.youchong.databinding.MapDogDetailBinding;
import com.obnotra.youchong.databinding.MapSearchBinding;
import com.obnotra.youchong.databinding.MedalBinding;
import com.obnotra.youchong.databinding.MessageOrderBinding;
import com.obnotra.youchong.databinding.MineBinding;
import com.obnotra.youchong.databinding.MineDogInfoBinding;
import com.obnotra.youchong.databinding.MineDogItemBinding;
import com.obnotra.youchong.databinding.MineDogListItemBinding;
import com.obnotra.youchong.databinding.MineTabsBinding;
import com.obnotra.youchong.databinding.MineWalkDogOrderDetailBinding;
import com.obnotra.youchong.databinding.MyMessageDetailBinding;
import com.obnotra.youchong.databinding.NewGiftBagBinding;
import com.obnotra.youchong.databinding.NoviceBinding;
import com.obnotra.youchong.databinding.NoviceItemBinding;
import com.obnotra.youchong.databinding.OrderTabsBinding;
import com.obnotra.youchong.databinding.OtherDogItemBinding;
import com.obnotra.youchong.databinding.PayConfigItemBinding;
import com.obnotra.youchong.databinding.PayDialogBinding;
import com.obnotra.youchong.databinding.PayMethodItemBinding;
import com.obnotra.youchong.databinding.PaymentResultBinding;
import com.obnotra.youchong.databinding.PetCoinItemBinding;
import com.obnotra.youchong.databinding.PhoneVerifyBinding;
import com.obnotra.youchong.databinding.PhoneVerifyBinding2;
import com.obnotra.youchong.databinding.PopupImageBinding;
import com.obnotra.youchong.databinding.PowerItemBinding;
import com.obnotra.youchong.databinding.PublishBinding;
import com.obnotra.youchong.databinding.RecyclerListBinding;
import com.obnotra.youchong.databinding.RefreshListBinding;
import com.obnotra.youchong.databinding.RefreshTitleBinding;
import com.obnotra.youchong.databinding.RepayInfoBinding;
import com.obnotra.youchong.databinding.ReplaceWalkDogItemBinding;
import com.obnotra.youchong.databinding.ReplacerReplaceBinding;
import com.obnotra.youchong.databinding.ReviewPublishBinding;
import com.obnotra.youchong.databinding.SelectAoinameBinding;
import com.obnotra.youchong.databinding.SelectableBinding;
import com.obnotra.youchong.databinding.SettingsBinding;
import com.obnotra.youchong.databinding.ShareDialogBinding;
import com.obnotra.youchong.databinding.ShareListBinding;
import com.obnotra.youchong.databinding.ShareMedalBinding;
import com.obnotra.youchong.databinding.SimpleListPageBinding;
import com.obnotra.youchong.databinding.SkillListItemBinding;
import com.obnotra.youchong.databinding.SmartRefreshListBinding;
import com.obnotra.youchong.databinding.SplashBinding;
import com.obnotra.youchong.databinding.SwipeRefreshListAltBinding;
import com.obnotra.youchong.databinding.SwipeRefreshListBinding;
import com.obnotra.youchong.databinding.TabPagerBinding;
import com.obnotra.youchong.databinding.TabsBinding;
import com.obnotra.youchong.databinding.TextColorBinding;
import com.obnotra.youchong.databinding.TextDrawableBinding;
import com.obnotra.youchong.databinding.TextIconBinding;
import com.obnotra.youchong.databinding.TextItemBinding;
import com.obnotra.youchong.databinding.TitleListBinding;
import com.obnotra.youchong.databinding.ToolbarListBinding;
import com.obnotra.youchong.databinding.TreasureBoxBinding;
import com.obnotra.youchong.databinding.UpdateBinding;
import com.obnotra.youchong.databinding.UserInfoBinding;
import com.obnotra.youchong.databinding.UserProfileBinding;
import com.obnotra.youchong.databinding.VerifyCodeBinding;
import com.obnotra.youchong.databinding.WalkDogEndBinding;
import com.obnotra.youchong.databinding.WalkDogOrderBinding;
import com.obnotra.youchong.databinding.WalkDogRecordItemBinding;
import com.obnotra.youchong.databinding.WalkdogEndDialogBinding;
import com.obnotra.youchong.databinding.WalkdogMedalDialogBinding;
import com.obnotra.youchong.databinding.WalkdogTargetBinding;
import com.obnotra.youchong.databinding.WebViewBinding;

/**
 * Connects layout ids, root-view tags and binding-property ids for the com.obnotra.youchong layouts.
 * The three lookups must stay consistent: a layout handled in getDataBinder needs a matching tag
 * entry in getLayoutId.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The class has no instance fields, so the constructor does no setup and every instance behaves
   * the same way.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Dispatches on layoutId through a chain of switch statements tried one after another. Each case
   * reads the view's tag and returns a new binding only when the tag equals "layout/<layout
   * name>_0". Every case either returns or throws, so once a layout id matches, no later switch is
   * reached. An id that matches no case falls through every switch to the final null. Example:
   * layoutId R.layout.item_rank with a view tagged layout/item_rank_0 returns a new
   * AccompanRankBinding2 wrapping that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The first block holds the activity_ layouts in sorted order. Splitting the cases over
    // several switch blocks does not change the result, because a block with no matching case is
    // simply passed over and control moves to the next one.
    switch(layoutId) {
      // Java allows R.layout.activity_about_us as a case label only because it is a compile-time
      // constant int. The class built here is UpdateBinding, so the binding class for a layout
      // cannot be inferred from the layout's name and has to be read from its case.
      case R.layout.activity_about_us: {
        // The tag is read as an Object because View.getTag can hold any object; only a String
        // equal to the expected text passes the check below.
        final Object tag = view.getTag();
        // A missing tag gets its own RuntimeException before any comparison. Without this check,
        // the equals call would return false and the view would reach the IllegalArgumentException
        // below with "Received: null", hiding the fact that the tag was absent rather than wrong.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Calling equals on the literal keeps the test free of NullPointerException and rejects a
        // tag that is not a String, even if its text matches. Only the _0 suffix is accepted, so a
        // view tagged layout/activity_about_us_1 is rejected.
        if("layout/activity_about_us_0".equals(tag)) {
          // Each call constructs a new binding around the given view and nothing is cached here,
          // so two calls for the same view produce two separate binding objects.
          return new UpdateBinding(bindingComponent, view);
        }
        // The received tag is concatenated into the message. For a view tagged layout/other_0 the
        // message reads "The tag for activity_about_us is invalid. Received: layout/other_0",
        // which names both the expected layout and what the view actually carried.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      // The result is DogProfileBinding. The related layouts activity_edit_dog_info and
      // activity_edit_dog_information below build two other classes, so these three dog-info
      // layouts are not interchangeable.
      case R.layout.activity_add_dog_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_add_dog_info_0".equals(tag)) {
          return new DogProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_dog_info is invalid. Received: " + tag);
      }
      // The root layout builds ToolbarListBinding, while item_balance_list in a later block builds
      // BalanceItemBinding. A list screen and its rows therefore carry different tags and get
      // different binding classes.
      case R.layout.activity_balance_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_balance_list_0".equals(tag)) {
          return new ToolbarListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_list is invalid. Received: " + tag);
      }
      // The result is IdCardAuthBinding. The accepted tag,
      // layout/activity_become_walk_dog_person_0, is the same string that getLayoutId turns back
      // into this layout id, so both lookups agree on it.
      case R.layout.activity_become_walk_dog_person: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_become_walk_dog_person_0".equals(tag)) {
          return new IdCardAuthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_become_walk_dog_person is invalid. Received: " + tag);
      }
      // The result is DogPhotoBinding. As in every case, the view passed in must be the one tagged
      // layout/activity_big_image_0; handing over a child view with another tag or no tag ends in
      // one of the two exceptions.
      case R.layout.activity_big_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_big_image_0".equals(tag)) {
          return new DogPhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_big_image is invalid. Received: " + tag);
      }
      // The result is BindPhoneBinding. The later layouts activity_user_binding_mobile and
      // activity_user_change_mobile build PhoneVerifyBinding and PhoneVerifyBinding2, so each
      // phone-related layout has a class of its own.
      case R.layout.activity_binding_phone: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_binding_phone_0".equals(tag)) {
          return new BindPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_phone is invalid. Received: " + tag);
      }
      // The result is CashOutBinding. The row layout item_cash_channel further down maps to
      // PayConfigItemBinding, not to a class with a cash-out name.
      case R.layout.activity_cash_out: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_cash_out_0".equals(tag)) {
          return new CashOutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cash_out is invalid. Received: " + tag);
      }
      // The three cat detail layouts that start here each take their own binding:
      // FondleOrderDetailBinding here, then FosterOrderDetailBinding and CatRentOrderDetailBinding
      // in the next two cases.
      case R.layout.activity_cat_fondle_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_cat_fondle_detail_0".equals(tag)) {
          return new FondleOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cat_fondle_detail is invalid. Received: " + tag);
      }
      // Foster and fondle detail layouts differ only in their middle word, and the tag check
      // compares whole strings. A view tagged layout/activity_cat_fondle_detail_0 passed with this
      // layout id is therefore rejected rather than bound.
      case R.layout.activity_cat_foster_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_cat_foster_detail_0".equals(tag)) {
          return new FosterOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cat_foster_detail is invalid. Received: " + tag);
      }
      // layout/activity_cat_rent_detail_0 is also the first case in getLayoutId's switch. The
      // reverse lookup keeps an order unrelated to this one, so entries in the two methods cannot
      // be matched up by position.
      case R.layout.activity_cat_rent_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_cat_rent_detail_0".equals(tag)) {
          return new CatRentOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cat_rent_detail is invalid. Received: " + tag);
      }
      // The result is CatHouseDetailBinding. Its relatives map elsewhere: item_cat_house builds
      // CatHouseItemBinding and fragment_cathouse builds CityFilterListBinding.
      case R.layout.activity_cathouse_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_cathouse_detail_0".equals(tag)) {
          return new CatHouseDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cathouse_detail is invalid. Received: " + tag);
      }
      // The page layout builds ListPageBinding, while its row layout item_discover_action builds
      // DiscoverActionItemBinding in the item block.
      case R.layout.activity_discover_action: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_discover_action_0".equals(tag)) {
          return new ListPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discover_action is invalid. Received: " + tag);
      }
      // The page builds NoviceBinding and the rows in item_novice_list build NoviceItemBinding.
      // The dialog_novice_select_dog and item_novice_select_dog layouts map to DogListBinding and
      // MineDogItemBinding.
      case R.layout.activity_discover_novice: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_discover_novice_0".equals(tag)) {
          return new NoviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discover_novice is invalid. Received: " + tag);
      }
      // The result is SimpleListPageBinding. Its row layout item_discover_skill builds
      // SkillListItemBinding.
      case R.layout.activity_discover_skill: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_discover_skill_0".equals(tag)) {
          return new SimpleListPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discover_skill is invalid. Received: " + tag);
      }
      // The result is ReviewPublishBinding. Changing which class a layout gets means editing only
      // this return, because getLayoutId deals in layout ids and never in binding classes.
      case R.layout.activity_dog_status_evaluate: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_dog_status_evaluate_0".equals(tag)) {
          return new ReviewPublishBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dog_status_evaluate is invalid. Received: " + tag);
      }
      // This binding, ActivityEditDogInfoBinding, is one of the few that carries its layout's own
      // name. Its neighbour activity_edit_dog_information maps to DogAddBinding, so the two
      // similar layout names must not be swapped.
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
      // The layout name is activity_edit_dog_info plus more characters, but its tag check compares
      // whole strings. A view tagged layout/activity_edit_dog_info_0 therefore never satisfies
      // this case.
      case R.layout.activity_edit_dog_information: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_edit_dog_information_0".equals(tag)) {
          return new DogAddBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_dog_information is invalid. Received: " + tag);
      }
      // The result is HomeTabBinding; activity_main has no class carrying its own name.
      case R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_main_0".equals(tag)) {
          return new HomeTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // The result is TabPagerBinding. Layouts with similar names map elsewhere:
      // fragment_medal_rank to SmartRefreshListBinding and item_medal_rank to MedalBinding.
      case R.layout.activity_medal_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_medal_rank_0".equals(tag)) {
          return new TabPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_rank is invalid. Received: " + tag);
      }
      // The result is ActivityMessageBinding. The message chat and order fragments and
      // item_message_order are handled in the last switch block, not beside this case.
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
      // The activity builds OrderTabsBinding, while the fragment with the same suffix,
      // fragment_mine_cat_foster_order, builds ListRefreshBinding.
      case R.layout.activity_mine_cat_foster_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_mine_cat_foster_order_0".equals(tag)) {
          return new OrderTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_cat_foster_order is invalid. Received: " + tag);
      }
      // The result is MineTabsBinding. The listing fragments fragment_replace and
      // fragment_replace_walk_dog_list map to SelectableBinding and PublishBinding in the fragment
      // block.
      case R.layout.activity_mine_replace_walk_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_mine_replace_walk_dog_0".equals(tag)) {
          return new MineTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_replace_walk_dog is invalid. Received: " + tag);
      }
      // The result is ActivityMineWalkDogRecordBinding. Its row layout item_mine_walkdog_record
      // builds WalkDogRecordItemBinding.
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
      // The result is ActivityMyBalanceBinding. It is separate from activity_balance_list, which
      // builds ToolbarListBinding.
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
      // The result is HostOrderDetailBinding; item_host_order rows build HostOrderItemBinding.
      case R.layout.activity_my_order_map: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_my_order_map_0".equals(tag)) {
          return new HostOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_map is invalid. Received: " + tag);
      }
      // The result is ActivityMyPetCoinBinding. The coin list and task rows map to
      // RecyclerListBinding, PetCoinItemBinding and PetCoinTaskItemBinding through their own
      // cases.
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
      // The result is EggDetailBinding. The egg-related dialog_hatch_success and item_egg_power
      // layouts build EggDogDialogBinding and PowerItemBinding.
      case R.layout.activity_my_pet_egg: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_my_pet_egg_0".equals(tag)) {
          return new EggDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_pet_egg is invalid. Received: " + tag);
      }
      // The result is WebViewBinding, while activity_web below builds ActivityWebBinding; these
      // are two layouts with two separate classes.
      case R.layout.activity_online_service: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_online_service_0".equals(tag)) {
          return new WebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_service is invalid. Received: " + tag);
      }
      // The result is UserInfoBinding. Its row layout item_other_user_pager builds
      // OtherDogItemBinding, and activity_user_info builds UserProfileBinding, the reverse of what
      // the names would suggest.
      case R.layout.activity_other_user_pager: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_other_user_pager_0".equals(tag)) {
          return new UserInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_user_pager is invalid. Received: " + tag);
      }
      // The result is RecyclerListBinding; rows of item_pet_coin_list build PetCoinItemBinding.
      case R.layout.activity_pet_coin_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_pet_coin_list_0".equals(tag)) {
          return new RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pet_coin_list is invalid. Received: " + tag);
      }
      // The result is LoginBinding. The other login layout, activity_user_login, builds
      // LoginOptionsBinding.
      case R.layout.activity_phone_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_phone_login_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
      }
      // The result is DogEditBinding. The _finish layout in the next case is a separate id with
      // its own tag, and whole-string equality keeps the shared prefix from causing a false match.
      case R.layout.activity_publish_agency_walk: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_publish_agency_walk_0".equals(tag)) {
          return new DogEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_agency_walk is invalid. Received: " + tag);
      }
      // The result is FinishBarBinding. The tag differs from the previous case only by the _finish
      // part, and only an exact match is accepted.
      case R.layout.activity_publish_agency_walk_finish: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_publish_agency_walk_finish_0".equals(tag)) {
          return new FinishBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_agency_walk_finish is invalid. Received: " + tag);
      }
      // The result is TabsBinding. Rank rows use other classes: item_rank builds
      // AccompanRankBinding2 and item_rank_coin builds AccompanRankCompactBinding.
      case R.layout.activity_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_rank_0".equals(tag)) {
          return new TabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
      }
      // The result is DogMapBinding, while activity_walkdog_map builds DogLocationBinding; the two
      // map layouts do not share a binding.
      case R.layout.activity_replace_walkdog_map: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_replace_walkdog_map_0".equals(tag)) {
          return new DogMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_replace_walkdog_map is invalid. Received: " + tag);
      }
      // The result for activity_select_area is ActivityPyqBinding. This is another case where the
      // class cannot be found by searching for the layout name.
      case R.layout.activity_select_area: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_select_area_0".equals(tag)) {
          return new ActivityPyqBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_area is invalid. Received: " + tag);
      }
      // The result is CityListBinding, and activity_select_city next builds CitySearchBinding.
      // Breed rows and city rows then use BreedItemBinding and CityItemBinding.
      case R.layout.activity_select_breed: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_select_breed_0".equals(tag)) {
          return new CityListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_breed is invalid. Received: " + tag);
      }
      // The result is CitySearchBinding. The tag layout/activity_select_city_0 also appears in
      // getLayoutId, which returns this same layout id for it.
      case R.layout.activity_select_city: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_select_city_0".equals(tag)) {
          return new CitySearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
      }
      // The result is MapSearchBinding. Its rows, item_select_aoiname, build SelectAoinameBinding.
      case R.layout.activity_select_map_address: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_select_map_address_0".equals(tag)) {
          return new MapSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_map_address is invalid. Received: " + tag);
      }
      // The result is ActivitySetNicknameBinding, one of the bindings that keeps its layout's
      // name.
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
      // The result is SettingsBinding.
      case R.layout.activity_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_setting_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // The result is WalkDogEndBinding. The other share layouts map elsewhere: view_share_walkdog
      // to ShareListBinding and dialog_walkdog_share to ShareDialogBinding.
      case R.layout.activity_share_walkdog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_share_walkdog_0".equals(tag)) {
          return new WalkDogEndBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_walkdog is invalid. Received: " + tag);
      }
      // The result is RefreshListBinding. The other list layouts each have their own refresh-list
      // class, such as SwipeRefreshListBinding and SmartRefreshListBinding.
      case R.layout.activity_system_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_system_message_0".equals(tag)) {
          return new RefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
      }
      // The result is AlipayAccountBinding, while activity_user_change_alipay builds
      // VerifyCodeBinding.
      case R.layout.activity_user_alipay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_alipay_0".equals(tag)) {
          return new AlipayAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_alipay is invalid. Received: " + tag);
      }
      // The result is PhoneVerifyBinding, and activity_user_change_mobile builds
      // PhoneVerifyBinding2. The two classes are distinct, so a caller holding one type cannot
      // receive the other.
      case R.layout.activity_user_binding_mobile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_binding_mobile_0".equals(tag)) {
          return new PhoneVerifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_binding_mobile is invalid. Received: " + tag);
      }
      case R.layout.activity_user_change_alipay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_change_alipay_0".equals(tag)) {
          return new VerifyCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_change_alipay is invalid. Received: " + tag);
      }
      // The result is PhoneVerifyBinding2. A view inflated from activity_user_binding_mobile
      // carries a different tag and is refused here.
      case R.layout.activity_user_change_mobile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_change_mobile_0".equals(tag)) {
          return new PhoneVerifyBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_change_mobile is invalid. Received: " + tag);
      }
      // The result is UserProfileBinding. The similarly named activity_other_user_pager uses
      // UserInfoBinding.
      case R.layout.activity_user_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_info_0".equals(tag)) {
          return new UserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      // The result is LoginOptionsBinding, distinct from activity_phone_login's LoginBinding.
      case R.layout.activity_user_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_login_0".equals(tag)) {
          return new LoginOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_login is invalid. Received: " + tag);
      }
      // The result is CalendarBinding. Its rows use CalendarItemBinding (item_walkdog_calendar)
      // and ListEmptyBinding (item_empty_walkdog_calendar).
      case R.layout.activity_walkdog_calendar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_walkdog_calendar_0".equals(tag)) {
          return new CalendarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_walkdog_calendar is invalid. Received: " + tag);
      }
      // The result is DogLocationBinding. The map layout in activity_replace_walkdog_map builds
      // DogMapBinding instead.
      case R.layout.activity_walkdog_map: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_walkdog_map_0".equals(tag)) {
          return new DogLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_walkdog_map is invalid. Received: " + tag);
      }
      // The result is MineWalkDogOrderDetailBinding. Its rows, item_mine_order_walk_dog, build
      // WalkDogOrderBinding.
      case R.layout.activity_walkdog_order_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_walkdog_order_detail_0".equals(tag)) {
          return new MineWalkDogOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_walkdog_order_detail is invalid. Received: " + tag);
      }
      // This is the last case of the first block. A layoutId found in none of the cases above
      // leaves this switch without returning and is tried against the next one.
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
    // This switch is reached only when layoutId matched nothing in the activity block. It holds
    // four dialog_ layouts, and the same tag rules apply.
    switch(layoutId) {
      // The result is MapDogDetailBinding. A dialog layout is checked exactly like an activity
      // layout: the view must carry the tag layout/dialog_map_dog_detail_0.
      case R.layout.dialog_map_dog_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_map_dog_detail_0".equals(tag)) {
          return new MapDogDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_map_dog_detail is invalid. Received: " + tag);
      }
      // The result is NewGiftBagBinding. The other gift layout, dialog_re_welfare, builds
      // GiftBagBinding in the last block.
      case R.layout.dialog_new_giftbag: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_new_giftbag_0".equals(tag)) {
          return new NewGiftBagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_giftbag is invalid. Received: " + tag);
      }
      // The result is DogListBinding. Its rows, item_novice_select_dog, build MineDogItemBinding.
      case R.layout.dialog_novice_select_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_novice_select_dog_0".equals(tag)) {
          return new DogListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_novice_select_dog is invalid. Received: " + tag);
      }
      // The result is TreasureBoxBinding, the last dialog case of this block; an unmatched id
      // continues to the next switch.
      case R.layout.dialog_open_box: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_open_box_0".equals(tag)) {
          return new TreasureBoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_box is invalid. Received: " + tag);
      }
    }
    // This block holds nine more dialog_ layouts, from dialog_pay_mothod to dialog_walkdog_share.
    // It is reached only when both earlier blocks had no case for layoutId.
    switch(layoutId) {
      // The label and tag keep the spelling dialog_pay_mothod. The tag string must match that
      // spelling character for character, since equals is case- and spelling-exact.
      case R.layout.dialog_pay_mothod: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_pay_mothod_0".equals(tag)) {
          return new PayDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_mothod is invalid. Received: " + tag);
      }
      // The result is PaymentResultBinding. The payment dialogs around it map to PayDialogBinding
      // and AmountDialogBinding.
      case R.layout.dialog_pay_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_pay_result_0".equals(tag)) {
          return new PaymentResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_result is invalid. Received: " + tag);
      }
      // The result is AmountDialogBinding. dialog_paying is also the fourth case in getLayoutId,
      // showing again that the reverse lookup ignores this file's ordering.
      case R.layout.dialog_paying: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_paying_0".equals(tag)) {
          return new AmountDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_paying is invalid. Received: " + tag);
      }
      // The result is AreaPickerBinding. The picker dialogs that follow build GenderPickerBinding,
      // DateTimePickerBinding and DatePickerBinding.
      case R.layout.dialog_select_address: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_select_address_0".equals(tag)) {
          return new AreaPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_address is invalid. Received: " + tag);
      }
      // The result is GenderPickerBinding.
      case R.layout.dialog_select_gender: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_select_gender_0".equals(tag)) {
          return new GenderPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_gender is invalid. Received: " + tag);
      }
      // The result is DateTimePickerBinding, while dialog_select_ymd in the next case builds
      // DatePickerBinding. The two date dialogs take different classes.
      case R.layout.dialog_select_time: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_select_time_0".equals(tag)) {
          return new DateTimePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_time is invalid. Received: " + tag);
      }
      // The result is DatePickerBinding.
      case R.layout.dialog_select_ymd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_select_ymd_0".equals(tag)) {
          return new DatePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_ymd is invalid. Received: " + tag);
      }
      // The result is ListDialogBinding. Its rows, item_dialog_top_bottom, build TextItemBinding.
      case R.layout.dialog_top_bottom: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_top_bottom_0".equals(tag)) {
          return new ListDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_top_bottom is invalid. Received: " + tag);
      }
      // The result is ShareDialogBinding. This is the last case of this block, so an unmatched id
      // moves on to the fragment block.
      case R.layout.dialog_walkdog_share: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_walkdog_share_0".equals(tag)) {
          return new ShareDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_walkdog_share is invalid. Received: " + tag);
      }
    }
    // This block holds the nine fragment_ layouts that sort before fragment_walk_dog_order, which
    // opens the next block. The two message fragments are handled in the last block instead.
    switch(layoutId) {
      // The result is AccompanRankBinding. The numbered AccompanRankBinding2 and the compact
      // variant belong to the item_rank and item_rank_coin rows.
      case R.layout.fragment_accompany_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_accompany_rank_0".equals(tag)) {
          return new AccompanRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accompany_rank is invalid. Received: " + tag);
      }
      // The result is CityFilterListBinding; the cat house detail and row layouts use
      // CatHouseDetailBinding and CatHouseItemBinding.
      case R.layout.fragment_cathouse: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_cathouse_0".equals(tag)) {
          return new CityFilterListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cathouse is invalid. Received: " + tag);
      }
      // The result is TitleListBinding. Its row layout item_discover_list builds
      // DiscoverListItemBinding.
      case R.layout.fragment_discover: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_discover_0".equals(tag)) {
          return new TitleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
      }
      // The result is FragmentDogBinding, which keeps its layout's name, unlike most classes in
      // this mapping.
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
      // The result is SmartRefreshListBinding. The medal rows, item_medal_rank, build
      // MedalBinding.
      case R.layout.fragment_medal_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_medal_rank_0".equals(tag)) {
          return new SmartRefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medal_rank is invalid. Received: " + tag);
      }
      // The result is MineBinding.
      case R.layout.fragment_mine: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_mine_0".equals(tag)) {
          return new MineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      // The result is ListRefreshBinding. The activity with the same suffix,
      // activity_mine_cat_foster_order, builds OrderTabsBinding.
      case R.layout.fragment_mine_cat_foster_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_mine_cat_foster_order_0".equals(tag)) {
          return new ListRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_cat_foster_order is invalid. Received: " + tag);
      }
      // The result is SelectableBinding. fragment_replace_walk_dog_list in the next case has a
      // different tag despite the shared prefix, and builds PublishBinding.
      case R.layout.fragment_replace: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_replace_0".equals(tag)) {
          return new SelectableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replace is invalid. Received: " + tag);
      }
      // The result is PublishBinding. This is the last fragment case here; unmatched ids continue
      // to the item block.
      case R.layout.fragment_replace_walk_dog_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_replace_walk_dog_list_0".equals(tag)) {
          return new PublishBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replace_walk_dog_list is invalid. Received: " + tag);
      }
    }
    // This block starts with fragment_walk_dog_order and then lists the item_ row layouts in
    // sorted order, ending at item_select_aoiname. Rows are checked the same way: the row's view
    // must carry its layout's _0 tag.
    switch(layoutId) {
      // The result is ListRefreshLayoutBinding, which is distinct from ListRefreshBinding used for
      // fragment_mine_cat_foster_order.
      case R.layout.fragment_walk_dog_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_walk_dog_order_0".equals(tag)) {
          return new ListRefreshLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walk_dog_order is invalid. Received: " + tag);
      }
      // The result is ReplaceWalkDogItemBinding. The similar row layout item_replace_walk_dog
      // builds MineDogInfoBinding, so these two names must not be confused.
      case R.layout.item_agency_walk_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_agency_walk_dog_0".equals(tag)) {
          return new ReplaceWalkDogItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_agency_walk_dog is invalid. Received: " + tag);
      }
      // The result is BalanceItemBinding, the row counterpart of activity_balance_list's
      // ToolbarListBinding.
      case R.layout.item_balance_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_balance_list_0".equals(tag)) {
          return new BalanceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_balance_list is invalid. Received: " + tag);
      }
      // The result is BreedItemBinding, while the city row layout item_city_pinyin builds
      // CityItemBinding.
      case R.layout.item_breed_pinyin: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_breed_pinyin_0".equals(tag)) {
          return new BreedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_breed_pinyin is invalid. Received: " + tag);
      }
      // The result is PayConfigItemBinding. The payment-type rows in item_pay_type build
      // PayMethodItemBinding.
      case R.layout.item_cash_channel: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_cash_channel_0".equals(tag)) {
          return new PayConfigItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_channel is invalid. Received: " + tag);
      }
      // The result is CatHouseItemBinding.
      case R.layout.item_cat_house: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_cat_house_0".equals(tag)) {
          return new CatHouseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cat_house is invalid. Received: " + tag);
      }
      // The result is CatOrderItemBinding.
      case R.layout.item_cat_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_cat_order_0".equals(tag)) {
          return new CatOrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cat_order is invalid. Received: " + tag);
      }
      // The result is CityItemBinding.
      case R.layout.item_city_pinyin: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_city_pinyin_0".equals(tag)) {
          return new CityItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_city_pinyin is invalid. Received: " + tag);
      }
      // The result is TextItemBinding, the row class used by dialog_top_bottom's
      // ListDialogBinding.
      case R.layout.item_dialog_top_bottom: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_dialog_top_bottom_0".equals(tag)) {
          return new TextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_top_bottom is invalid. Received: " + tag);
      }
      // The result is DiscoverActionItemBinding.
      case R.layout.item_discover_action: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_discover_action_0".equals(tag)) {
          return new DiscoverActionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_action is invalid. Received: " + tag);
      }
      // The result is DiscoverListItemBinding.
      case R.layout.item_discover_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_discover_list_0".equals(tag)) {
          return new DiscoverListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_list is invalid. Received: " + tag);
      }
      // The result is SkillListItemBinding.
      case R.layout.item_discover_skill: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_discover_skill_0".equals(tag)) {
          return new SkillListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_skill is invalid. Received: " + tag);
      }
      // The result is PowerItemBinding.
      case R.layout.item_egg_power: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_egg_power_0".equals(tag)) {
          return new PowerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_egg_power is invalid. Received: " + tag);
      }
      // The result is ListEmptyBinding. item_list_empty further down builds ListEmptyBinding2, so
      // the two empty-row layouts use separate classes.
      case R.layout.item_empty_walkdog_calendar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_empty_walkdog_calendar_0".equals(tag)) {
          return new ListEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_walkdog_calendar is invalid. Received: " + tag);
      }
      // The result is PopupImageBinding. The other evaluate-image row layout,
      // item_host_evaluate_image, builds ImageUrlBinding.
      case R.layout.item_evaluate_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_evaluate_image_0".equals(tag)) {
          return new PopupImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_evaluate_image is invalid. Received: " + tag);
      }
      // The result is HostDogItemBinding, while item_replacer_dogs_image builds ItemDogsBinding.
      case R.layout.item_host_dogs_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_host_dogs_image_0".equals(tag)) {
          return new HostDogItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_host_dogs_image is invalid. Received: " + tag);
      }
      // The result is ImageUrlBinding.
      case R.layout.item_host_evaluate_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_host_evaluate_image_0".equals(tag)) {
          return new ImageUrlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_host_evaluate_image is invalid. Received: " + tag);
      }
      // The result is HostOrderItemBinding.
      case R.layout.item_host_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_host_order_0".equals(tag)) {
          return new HostOrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_host_order is invalid. Received: " + tag);
      }
      // The result is ImMessageItemBinding. The row layout item_mine_message builds
      // MyMessageDetailBinding, and item_message_order in the last block builds
      // MessageOrderBinding.
      case R.layout.item_im_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_im_message_0".equals(tag)) {
          return new ImMessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_message is invalid. Received: " + tag);
      }
      // The result is TextDrawableBinding. The dialog for adding labels, dialog_add_labels, uses
      // InputDialogBinding.
      case R.layout.item_labels: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_labels_0".equals(tag)) {
          return new TextDrawableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_labels is invalid. Received: " + tag);
      }
      // The result is ListEmptyBinding2.
      case R.layout.item_list_empty: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_list_empty_0".equals(tag)) {
          return new ListEmptyBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_empty is invalid. Received: " + tag);
      }
      // The result is MedalBinding.
      case R.layout.item_medal_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_medal_rank_0".equals(tag)) {
          return new MedalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_medal_rank is invalid. Received: " + tag);
      }
      // The result is MyMessageDetailBinding.
      case R.layout.item_mine_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_mine_message_0".equals(tag)) {
          return new MyMessageDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_message is invalid. Received: " + tag);
      }
      // The result is WalkDogOrderBinding.
      case R.layout.item_mine_order_walk_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_mine_order_walk_dog_0".equals(tag)) {
          return new WalkDogOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_order_walk_dog is invalid. Received: " + tag);
      }
      // The result is WalkDogRecordItemBinding.
      case R.layout.item_mine_walkdog_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_mine_walkdog_record_0".equals(tag)) {
          return new WalkDogRecordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_walkdog_record is invalid. Received: " + tag);
      }
      // The result is NoviceItemBinding.
      case R.layout.item_novice_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_novice_list_0".equals(tag)) {
          return new NoviceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_novice_list is invalid. Received: " + tag);
      }
      // The result is MineDogItemBinding. The publish list rows in item_publish_mine_dog_list
      // build MineDogListItemBinding, a different class.
      case R.layout.item_novice_select_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_novice_select_dog_0".equals(tag)) {
          return new MineDogItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_novice_select_dog is invalid. Received: " + tag);
      }
      // The result is OtherDogItemBinding.
      case R.layout.item_other_user_pager: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_other_user_pager_0".equals(tag)) {
          return new OtherDogItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_other_user_pager is invalid. Received: " + tag);
      }
      // The result is PayMethodItemBinding.
      case R.layout.item_pay_type: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_pay_type_0".equals(tag)) {
          return new PayMethodItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_type is invalid. Received: " + tag);
      }
      // The result is PetCoinItemBinding, while item_pet_coin_task in the next case builds
      // PetCoinTaskItemBinding.
      case R.layout.item_pet_coin_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_pet_coin_list_0".equals(tag)) {
          return new PetCoinItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pet_coin_list is invalid. Received: " + tag);
      }
      // The result is PetCoinTaskItemBinding.
      case R.layout.item_pet_coin_task: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_pet_coin_task_0".equals(tag)) {
          return new PetCoinTaskItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pet_coin_task is invalid. Received: " + tag);
      }
      // The result is MineDogListItemBinding.
      case R.layout.item_publish_mine_dog_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_publish_mine_dog_list_0".equals(tag)) {
          return new MineDogListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_mine_dog_list is invalid. Received: " + tag);
      }
      // The result is AccompanRankBinding2. item_rank_coin in the last block builds
      // AccompanRankCompactBinding, and fragment_accompany_rank builds AccompanRankBinding.
      case R.layout.item_rank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_rank_0".equals(tag)) {
          return new AccompanRankBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
      }
      // The result is ReplacerReplaceBinding. view_replace_walkdog_tab maps to TextColorBinding.
      case R.layout.item_replace_tab: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_replace_tab_0".equals(tag)) {
          return new ReplacerReplaceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_replace_tab is invalid. Received: " + tag);
      }
      // The result is MineDogInfoBinding.
      case R.layout.item_replace_walk_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_replace_walk_dog_0".equals(tag)) {
          return new MineDogInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_replace_walk_dog is invalid. Received: " + tag);
      }
      // The result is ItemDogsBinding.
      case R.layout.item_replacer_dogs_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_replacer_dogs_image_0".equals(tag)) {
          return new ItemDogsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_replacer_dogs_image is invalid. Received: " + tag);
      }
      // The result is SelectAoinameBinding. This is the last case of this block; unmatched ids
      // continue to the next switch.
      case R.layout.item_select_aoiname: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_select_aoiname_0".equals(tag)) {
          return new SelectAoinameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_aoiname is invalid. Received: " + tag);
      }
    }
    // This short block holds the two item_ layouts that sort after item_select_aoiname. It is
    // reached only when every earlier block lacked the id.
    switch(layoutId) {
      // The result is TextIconBinding.
      case R.layout.item_share_dog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_share_dog_0".equals(tag)) {
          return new TextIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_share_dog is invalid. Received: " + tag);
      }
      // The result is CalendarItemBinding.
      case R.layout.item_walkdog_calendar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_walkdog_calendar_0".equals(tag)) {
          return new CalendarItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_walkdog_calendar is invalid. Received: " + tag);
      }
    }
    // This block holds the two main_ layouts.
    switch(layoutId) {
      // The result is SplashBinding.
      case R.layout.main_activity_splash: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/main_activity_splash_0".equals(tag)) {
          return new SplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_splash is invalid. Received: " + tag);
      }
      // The result is BadgeButtonBinding.
      case R.layout.main_layout_badge: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/main_layout_badge_0".equals(tag)) {
          return new BadgeButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_layout_badge is invalid. Received: " + tag);
      }
    }
    // This block holds view_ layouts and walkdog_center_button_dialog. The same tag rule applies
    // even though these are not activity or item layouts.
    switch(layoutId) {
      // The result is TextColorBinding.
      case R.layout.view_replace_walkdog_tab: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/view_replace_walkdog_tab_0".equals(tag)) {
          return new TextColorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_replace_walkdog_tab is invalid. Received: " + tag);
      }
      // The result is ShareListBinding.
      case R.layout.view_share_walkdog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/view_share_walkdog_0".equals(tag)) {
          return new ShareListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_share_walkdog is invalid. Received: " + tag);
      }
      // The result is ButtonTextBinding. The two-button dialog receive_agency_dialog in the last
      // block builds DualButtonBinding.
      case R.layout.walkdog_center_button_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/walkdog_center_button_dialog_0".equals(tag)) {
          return new ButtonTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for walkdog_center_button_dialog is invalid. Received: " + tag);
      }
    }
    // The last block gathers layouts from several name groups, such as custom_, pager_, activity_,
    // dialog_, fragment_ and item_, outside the sorted order of the earlier blocks. Its position
    // only matters if a layout id were also listed earlier, because the first matching case wins.
    switch(layoutId) {
      // The result is RefreshTitleBinding.
      case R.layout.custom_refresh_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/custom_refresh_header_0".equals(tag)) {
          return new RefreshTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_refresh_header is invalid. Received: " + tag);
      }
      // The result is DogSelectBinding.
      case R.layout.pager_dogs: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pager_dogs_0".equals(tag)) {
          return new DogSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pager_dogs is invalid. Received: " + tag);
      }
      // The result is DualButtonBinding.
      case R.layout.receive_agency_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/receive_agency_dialog_0".equals(tag)) {
          return new DualButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for receive_agency_dialog is invalid. Received: " + tag);
      }
      // The result is DispositionBinding. This activity layout sits here rather than in the first
      // block, so a search for activity cases has to include this block.
      case R.layout.activity_select_disposition: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_select_disposition_0".equals(tag)) {
          return new DispositionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_disposition is invalid. Received: " + tag);
      }
      // The result is InputDialogBinding.
      case R.layout.dialog_add_labels: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_add_labels_0".equals(tag)) {
          return new InputDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_labels is invalid. Received: " + tag);
      }
      // The result is ClockOutActionBinding. The other clock-card dialogs that follow build
      // ClockOutCardBinding and ClockCardRepayBinding.
      case R.layout.dialog_clock_card_ann: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_clock_card_ann_0".equals(tag)) {
          return new ClockOutActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clock_card_ann is invalid. Received: " + tag);
      }
      // The result is EggDogDialogBinding.
      case R.layout.dialog_hatch_success: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_hatch_success_0".equals(tag)) {
          return new EggDogDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hatch_success is invalid. Received: " + tag);
      }
      // The result is WalkdogMedalDialogBinding, while dialog_honour_share in the next case builds
      // ShareMedalBinding.
      case R.layout.dialog_honour: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_honour_0".equals(tag)) {
          return new WalkdogMedalDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_honour is invalid. Received: " + tag);
      }
      // The result is ShareMedalBinding.
      case R.layout.dialog_honour_share: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_honour_share_0".equals(tag)) {
          return new ShareMedalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_honour_share is invalid. Received: " + tag);
      }
      // The result is ClockOutCardBinding. The tag layout/dialog_join_clock_card_ann_0 differs
      // from dialog_clock_card_ann's tag, so each dialog accepts only its own view.
      case R.layout.dialog_join_clock_card_ann: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_join_clock_card_ann_0".equals(tag)) {
          return new ClockOutCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_join_clock_card_ann is invalid. Received: " + tag);
      }
      // The result is ClockCardRepayBinding.
      case R.layout.dialog_join_clock_card_success_ann: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_join_clock_card_success_ann_0".equals(tag)) {
          return new ClockCardRepayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_join_clock_card_success_ann is invalid. Received: " + tag);
      }
      // The result is GiftBagBinding.
      case R.layout.dialog_re_welfare: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_re_welfare_0".equals(tag)) {
          return new GiftBagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_re_welfare is invalid. Received: " + tag);
      }
      // The result is WalkdogTargetBinding, and dialog_target_walkdog_end in the next case builds
      // WalkdogEndDialogBinding.
      case R.layout.dialog_target_walkdog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_target_walkdog_0".equals(tag)) {
          return new WalkdogTargetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_target_walkdog is invalid. Received: " + tag);
      }
      // The result is WalkdogEndDialogBinding.
      case R.layout.dialog_target_walkdog_end: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_target_walkdog_end_0".equals(tag)) {
          return new WalkdogEndDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_target_walkdog_end is invalid. Received: " + tag);
      }
      // The result is RepayInfoBinding. The layout name keeps the spelling rewefare, and the tag
      // must match it exactly.
      case R.layout.dialog_walkdog_rewefare: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_walkdog_rewefare_0".equals(tag)) {
          return new RepayInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_walkdog_rewefare is invalid. Received: " + tag);
      }
      // The result is SwipeRefreshListBinding. fragment_message_order in the next case builds
      // SwipeRefreshListAltBinding, so the two message fragments use sibling classes.
      case R.layout.fragment_message_chat: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_message_chat_0".equals(tag)) {
          return new SwipeRefreshListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_chat is invalid. Received: " + tag);
      }
      // The result is SwipeRefreshListAltBinding.
      case R.layout.fragment_message_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_message_order_0".equals(tag)) {
          return new SwipeRefreshListAltBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_order is invalid. Received: " + tag);
      }
      // The result is MessageOrderBinding.
      case R.layout.item_message_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_message_order_0".equals(tag)) {
          return new MessageOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_order is invalid. Received: " + tag);
      }
      // The result is AccompanRankCompactBinding. This is the final case; an id not matched here
      // reaches the null return below.
      case R.layout.item_rank_coin: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_rank_coin_0".equals(tag)) {
          return new AccompanRankCompactBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_coin is invalid. Received: " + tag);
      }
    }
    // Reached only when no case in any block matched layoutId, for example a layout id that is not
    // listed or 0. Callers get null here, whereas a listed layout with a missing or wrong tag gets
    // an exception.
    return null;
  }

  /**
   * This overload for an array of views returns null whatever the array or layout id, so none of
   * the layouts listed above is resolved through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Maps a view's tag string back to its layout id, undoing the tag check in getDataBinder. For
   * example, layout/item_rank_0 gives R.layout.item_rank, and getDataBinder turns that id plus a
   * view with the same tag into AccompanRankBinding2.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the switch, because a Java switch on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by hashCode and then equals, so matching is exact and
    // case-sensitive. The order of the cases has no effect on the result.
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
      case "layout/activity_select_disposition_0":
        return R.layout.activity_select_disposition;
      case "layout/dialog_add_labels_0":
        return R.layout.dialog_add_labels;
      case "layout/dialog_clock_card_ann_0":
        return R.layout.dialog_clock_card_ann;
      case "layout/dialog_hatch_success_0":
        return R.layout.dialog_hatch_success;
      case "layout/dialog_honour_0":
        return R.layout.dialog_honour;
      case "layout/dialog_honour_share_0":
        return R.layout.dialog_honour_share;
      case "layout/dialog_join_clock_card_ann_0":
        return R.layout.dialog_join_clock_card_ann;
      case "layout/dialog_join_clock_card_success_ann_0":
        return R.layout.dialog_join_clock_card_success_ann;
      case "layout/dialog_re_welfare_0":
        return R.layout.dialog_re_welfare;
      case "layout/dialog_target_walkdog_0":
        return R.layout.dialog_target_walkdog;
      case "layout/dialog_target_walkdog_end_0":
        return R.layout.dialog_target_walkdog_end;
      case "layout/dialog_walkdog_rewefare_0":
        return R.layout.dialog_walkdog_rewefare;
      case "layout/fragment_message_chat_0":
        return R.layout.fragment_message_chat;
      case "layout/fragment_message_order_0":
        return R.layout.fragment_message_order;
      case "layout/item_message_order_0":
        return R.layout.item_message_order;
      case "layout/item_rank_coin_0":
        return R.layout.item_rank_coin;
    }
    // 0 signals an unknown tag, including one with another suffix such as layout/item_rank_1.
    // Android resource ids are never 0, so this value cannot be mistaken for a real layout.
    return 0;
  }

  /**
   * Turns a binding-property id into its name by using the id directly as an index into
   * InnerBrLookup.sKeys. There are 81 keys: 0 gives _all, 80 gives walkdogTime, and 81 or -1 give
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Starting with null means any id outside the array's range returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    String tmpVal = null;
    // Both bounds are needed: a negative id would also throw on array access, so the lower bound
    // guards against that just as the length check guards the top.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        tmpVal = InnerBrLookup.sKeys[localId];
    }
    return tmpVal;
  }

  /**
   * A static nested class is initialized only when first used, so the name array is built the
   * first time convertBrIdToString reads it rather than when the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * An entry's index is its id, so a name is found by position alone. The entries are in sorted
     * order with _all first; inserting or removing a name would shift every later id to a
     * different name.
     */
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
