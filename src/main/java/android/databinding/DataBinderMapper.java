/*
 * Maps Android layout resources to their binding classes in two directions: from a layout id plus
 * an inflated root view to a new binding object, and from a root view's tag string back to the
 * layout id. getDataBinder switches on the layout id, reads the view's tag, and builds the
 * matching binding only when the tag equals one exact string of the form "layout/<name>_0".
 * getLayoutId hashes the tag, switches on the hash, and confirms the match with an exact string
 * compare. The two switches share no state, so a layout added to one must be added to the other by
 * hand. The view-array overload maps no layout, and the id-to-name table holds a single name.
 */
package android.databinding;

import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.databinding.AMainBinding;
import com.yy.leopard.databinding.AMemberInfoBinding;
import com.yy.leopard.databinding.ActivityAdminChatBinding;
import com.yy.leopard.databinding.ActivityAliMarkBinding;
import com.yy.leopard.databinding.ActivityAssistantBinding;
import com.yy.leopard.databinding.ActivityAssistantManBinding;
import com.yy.leopard.databinding.ActivityBeckoningImageBinding;
import com.yy.leopard.databinding.ActivityBeckoningListBinding;
import com.yy.leopard.databinding.ActivityBestQaBinding;
import com.yy.leopard.databinding.ActivityCashCardBinding;
import com.yy.leopard.databinding.ActivityColorEggBinding;
import com.yy.leopard.databinding.ActivityCoseShellBinding;
import com.yy.leopard.databinding.ActivityDynamicImageBrowseBinding;
import com.yy.leopard.databinding.ActivityDynamicListBinding;
import com.yy.leopard.databinding.ActivityFastQaAnswerBinding;
import com.yy.leopard.databinding.ActivityFastQaBinding;
import com.yy.leopard.databinding.ActivityFavorBinding;
import com.yy.leopard.databinding.ActivityFollowBinding;
import com.yy.leopard.databinding.ActivityFutureExpectBinding;
import com.yy.leopard.databinding.ActivityGetIntegralBinding;
import com.yy.leopard.databinding.ActivityGiftShowBinding;
import com.yy.leopard.databinding.ActivityGirlAnswerBinding;
import com.yy.leopard.databinding.ActivityIdNumberMarkBinding;
import com.yy.leopard.databinding.ActivityInputPhoneBinding;
import com.yy.leopard.databinding.ActivityInputPhoneCodeBinding;
import com.yy.leopard.databinding.ActivityInteractionNoticeBinding;
import com.yy.leopard.databinding.ActivityLikeMeBinding;
import com.yy.leopard.databinding.ActivityLikeYouBoyBinding;
import com.yy.leopard.databinding.ActivityLoginBinding;
import com.yy.leopard.databinding.ActivityMemberInfoManBinding;
import com.yy.leopard.databinding.ActivityMiJiBinding;
import com.yy.leopard.databinding.ActivityModifyPwdBinding;
import com.yy.leopard.databinding.ActivityModifyShowPwdBinding;
import com.yy.leopard.databinding.ActivityMyCertificationBinding;
import com.yy.leopard.databinding.ActivityMySpaceBinding;
import com.yy.leopard.databinding.ActivityNewShowBinding;
import com.yy.leopard.databinding.ActivityOtherGiftShowBinding;
import com.yy.leopard.databinding.ActivityOtherPersonSpaceBinding;
import com.yy.leopard.databinding.ActivityPaintedEggshellBinding;
import com.yy.leopard.databinding.ActivityPayCompleteBinding;
import com.yy.leopard.databinding.ActivityPhoneMarkBinding;
import com.yy.leopard.databinding.ActivityRecommendGirlBinding;
import com.yy.leopard.databinding.ActivityResetPwdBinding;
import com.yy.leopard.databinding.ActivitySeeFavorBinding;
import com.yy.leopard.databinding.ActivitySettingAboutUsBinding;
import com.yy.leopard.databinding.ActivitySettingAccountSafeBinding;
import com.yy.leopard.databinding.ActivitySettingInterestBinding;
import com.yy.leopard.databinding.ActivitySettingLogoutBinding;
import com.yy.leopard.databinding.ActivitySettingNicknameBinding;
import com.yy.leopard.databinding.ActivitySettingNoticeBinding;
import com.yy.leopard.databinding.ActivitySettingSayHiBinding;
import com.yy.leopard.databinding.ActivitySettingSignBinding;
import com.yy.leopard.databinding.ActivitySettingTagBinding;
import com.yy.leopard.databinding.ActivitySettingUploadHeadBinding;
import com.yy.leopard.databinding.ActivitySettingUserInfoBinding;
import com.yy.leopard.databinding.ActivitySignInBinding;
import com.yy.leopard.databinding.ActivitySplashBinding;
import com.yy.leopard.databinding.ActivitySquareDetailsBinding;
import com.yy.leopard.databinding.ActivitySquareListBinding;
import com.yy.leopard.databinding.ActivityTaskBinding;
import com.yy.leopard.databinding.ActivityTaskFastQaBinding;
import com.yy.leopard.databinding.ActivityTextBinding;
import com.yy.leopard.databinding.ActivityTodayRankingBinding;
import com.yy.leopard.databinding.ActivityTopicDetailsBinding;
import com.yy.leopard.databinding.ActivityTopicListAllPicBinding;
import com.yy.leopard.databinding.ActivityTopicListAllTextBinding;
import com.yy.leopard.databinding.ActivityUniversalSetBinding;
import com.yy.leopard.databinding.ActivityUploadPortraitBinding;
import com.yy.leopard.databinding.ActivityViedeoCenterBinding;
import com.yy.leopard.databinding.ActivityVisitorBinding;
import com.yy.leopard.databinding.ActivityWeixinMarkBinding;
import com.yy.leopard.databinding.ActivityWelfareBinding;
import com.yy.leopard.databinding.ActivityWithdrawCashHistoryBinding;
import com.yy.leopard.databinding.ActivityWonderfulMomentBinding;
import com.yy.leopard.databinding.Chat1v1HolderBinding;
import com.yy.leopard.databinding.ChatAppraiseHolderBinding;
import com.yy.leopard.databinding.ChatInitiativeInterceptHolderBinding;
import com.yy.leopard.databinding.ChatItemBaseMgQuestionHolderBinding;
import com.yy.leopard.databinding.ChatItemBasePortraitBinding;
import com.yy.leopard.databinding.ChatItemDynamicLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemFastBlindDateInviteHolderBinding;
import com.yy.leopard.databinding.ChatItemFastQaHolderBinding;
import com.yy.leopard.databinding.ChatItemFastQaListHolderBinding;
import com.yy.leopard.databinding.ChatItemFavorGradeHolderBinding;
import com.yy.leopard.databinding.ChatItemFavorGradeLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemFavorGradeRightHolderBinding;
import com.yy.leopard.databinding.ChatItemGiftRightHolderBinding;
import com.yy.leopard.databinding.ChatItemGirlFastQaHolderBinding;
import com.yy.leopard.databinding.ChatItemImageLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemImageRightHolderBinding;
import com.yy.leopard.databinding.ChatItemInputingLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemLikeYouLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemLikeYouRightHolderBinding;
import com.yy.leopard.databinding.ChatItemLocalInviteHolderBinding;
import com.yy.leopard.databinding.ChatItemLocationLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemOffcialPicTextHolderBinding;
import com.yy.leopard.databinding.ChatItemSourceCardLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemSourceCardRightHolderBinding;
import com.yy.leopard.databinding.ChatItemSystemHolderBinding;
import com.yy.leopard.databinding.ChatItemTextLeftHolderBinding;
import com.yy.leopard.databinding.ChatItemTextRightHolderBinding;
import com.yy.leopard.databinding.ChatItemUserinfoCardHolderBinding;
import com.yy.leopard.databinding.ChatPassiveInterceptHolderBinding;
import com.yy.leopard.databinding.ChatRolePlayingProgressHolderBinding;
import com.yy.leopard.databinding.ChatVipBannerHolderBinding;
import com.yy.leopard.databinding.Dialog331v1SendGiftBinding;
import com.yy.leopard.databinding.DialogChageHostBinding;
import com.yy.leopard.databinding.DialogFastQaLoadingBinding;
import com.yy.leopard.databinding.DialogGiftReceivedBinding;
import com.yy.leopard.databinding.DialogGoH5Binding;
import com.yy.leopard.databinding.DialogOne2oneInvitedBinding;
import com.yy.leopard.databinding.DialogQaAnswerSuccessBinding;
import com.yy.leopard.databinding.DialogRecommendTaskBinding;
import com.yy.leopard.databinding.DialogSendGiftBinding;
import com.yy.leopard.databinding.DialogSetSayHiBinding;
import com.yy.leopard.databinding.DialogSettingLogoutBinding;
import com.yy.leopard.databinding.DialogThreeChooseFastqaBinding;
import com.yy.leopard.databinding.DialogVerifyBinding;
import com.yy.leopard.databinding.DialogWelcomeBinding;
import com.yy.leopard.databinding.FFriendBinding;
import com.yy.leopard.databinding.FGiftContentBinding;
import com.yy.leopard.databinding.FragmentFavorGetBinding;
import com.yy.leopard.databinding.FragmentFollowMeBinding;
import com.yy.leopard.databinding.FragmentFollowedBinding;
import com.yy.leopard.databinding.FragmentGiftNotSendBinding;
import com.yy.leopard.databinding.FragmentGiftShowBinding;
import com.yy.leopard.databinding.FragmentLikeYouBinding;
import com.yy.leopard.databinding.FragmentMatchOneVOneBinding;
import com.yy.leopard.databinding.FragmentNewTransLinkBinding;
import com.yy.leopard.databinding.FragmentPluralTransLinkBinding;
import com.yy.leopard.databinding.FragmentQuickTaskBinding;
import com.yy.leopard.databinding.FragmentSquareAttentionListBinding;
import com.yy.leopard.databinding.FragmentSquareRecommendListBinding;
import com.yy.leopard.databinding.FragmentTaskBinding;
import com.yy.leopard.databinding.Holder331v1KnowEachBinding;
import com.yy.leopard.databinding.Holder331v1SendGiftBinding;
import com.yy.leopard.databinding.Holder331v1SendGiftNewBinding;
import com.yy.leopard.databinding.HolderAreaSelectBinding;
import com.yy.leopard.databinding.HolderAuthInfoBinding;
import com.yy.leopard.databinding.HolderChatFastBlindDateQaBinding;
import com.yy.leopard.databinding.HolderChatHeadInterceptBinding;
import com.yy.leopard.databinding.HolderCompleteNewTaskBinding;
import com.yy.leopard.databinding.HolderFastBlindDateSendGiftBinding;
import com.yy.leopard.databinding.HolderFastQaChooseBinding;
import com.yy.leopard.databinding.HolderFastQaImageBinding;
import com.yy.leopard.databinding.HolderFastQaPrivateQaBinding;
import com.yy.leopard.databinding.HolderFastQaTaskChooseBinding;
import com.yy.leopard.databinding.HolderFastQaTaskImageBinding;
import com.yy.leopard.databinding.HolderFastQaTaskVoiceBinding;
import com.yy.leopard.databinding.HolderFastQaVoiceBinding;
import com.yy.leopard.databinding.HolderSpaceBaseInfoBinding;
import com.yy.leopard.databinding.HolderSpaceBottomBinding;
import com.yy.leopard.databinding.HolderSpaceDynamicBinding;
import com.yy.leopard.databinding.HolderSpaceDynamicTitleBinding;
import com.yy.leopard.databinding.HolderSpaceWonderfulFiveBinding;
import com.yy.leopard.databinding.HolderSpaceWonderfulFourBinding;
import com.yy.leopard.databinding.HolderSpaceWonderfulOneBinding;
import com.yy.leopard.databinding.HolderSpaceWonderfulSixBinding;
import com.yy.leopard.databinding.HolderSpaceWonderfulThreeBinding;
import com.yy.leopard.databinding.HolderSpaceWonderfulTwoBinding;
import com.yy.leopard.databinding.HolderSquareRecommendHeadBinding;
import com.yy.leopard.databinding.HolderSquareRecommendHeadFirstpageBinding;
import com.yy.leopard.databinding.HolderWonderfulEmptyBinding;
import com.yy.leopard.databinding.ItemMytabHeaderFemaleBinding;
import com.yy.leopard.databinding.Layout331v1RichMediaBinding;
import com.yy.leopard.databinding.LayoutCoseInterceptBinding;
import com.yy.leopard.databinding.LayoutFavorEmpyBinding;
import com.yy.leopard.databinding.LayoutFavorTimerBinding;
import com.yy.leopard.databinding.LayoutGiftReceivedIncludeBinding;
import com.yy.leopard.databinding.LayoutItemImageBrowBinding;
import com.yy.leopard.databinding.LayoutItemRecommendGirlBinding;
import com.yy.leopard.databinding.LayoutQaTypePhotoBinding;
import com.yy.leopard.databinding.LayoutQaTypeTextBinding;
import com.yy.leopard.databinding.LayoutQaTypeVideoBinding;
import com.yy.leopard.databinding.LayoutSendOneGiftBinding;
import com.yy.leopard.databinding.LayoutTaskBoxBinding;
import com.yy.leopard.databinding.LayoutViedeoEmpyBinding;
import com.yy.leopard.databinding.NoticeCommentHolderBinding;
import com.yy.leopard.databinding.NoticeLikeVoteHolderBinding;
import com.yy.leopard.databinding.NoticeTurnoverHolderBinding;

/**
 * What the data binding processor generates for the app: the map from each layout that has a
 * binding class in the build to that class, read by DataBindingUtil.
 */
class DataBinderMapper {

    /**
     * Declared static final with a literal initializer, so it is a compile-time constant. Any
     * class that reads it gets 19 copied in at compile time and sees a new value only after that
     * class is itself recompiled. Package-private access limits readers to classes in
     * android.databinding.
     */
    static final int TARGET_MIN_SDK = 19;

    /**
     * The class has no instance fields, so every instance answers every lookup the same way and
     * one shared instance is enough. Each method's result depends only on its arguments.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns null only when layoutId matches no case. For a known layout it either returns a new
     * binding or throws. So null means "not a layout handled here", and an exception means
     * "handled here but the view does not fit". Nothing is cached: two calls with the same view
     * construct two separate binding objects. bindingComponent is neither checked nor read; it is
     * handed to the chosen constructor as given, null included.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be constant expressions, so this switch compiles only while every
        // R.layout field used is a static final int. Two cases with the same value would be a
        // compile error. Each case ends in return or throw, so no case falls through to the next,
        // and the order of cases has no effect on which one runs.
        switch (layoutId) {
            // Each case body sits in its own braces, which gives its local tag a private scope.
            // Without the braces, the second declaration of final Object tag in the same switch
            // block would not compile.
            case R.layout.fragment_fast_blind_date: {
                // The tag is read once, and the same reference is then used for the null test, the
                // comparison and the error text, so all three agree on one value.
                final Object tag = view.getTag();
                // An untagged view fails with a plain RuntimeException, while a wrongly tagged one
                // fails with IllegalArgumentException below. A caller that catches only
                // IllegalArgumentException will therefore let the untagged case through. Testing
                // null first also keeps the message below from ending in "Received: null".
                if (tag == null) throw new RuntimeException("view must have a tag");
                // The literal is the receiver, so equals never runs on a null receiver, and the
                // match is exact and case-sensitive. "layout/Fragment_fast_blind_date_0", or a
                // copy with a trailing space, is rejected. A tag that is not a String, such as an
                // Integer, never equals a String and goes to the throw below.
                if ("layout/fragment_fast_blind_date_0".equals(tag)) {
                    // Named with its full package because this binding class is not in the import
                    // list; the call works the same way as for the imported classes. The view
                    // passed in is handed to the constructor, and the new object is returned at
                    // once.
                    return new com.yy.leopard.databinding.FragmentFastBlindDateBinding(bindingComponent, view);
                }
                // Reached for any non-null tag other than the exact literal. String concatenation
                // calls the tag's toString. So a view tagged "layout/fragment_fast_blind_date_1"
                // produces a message ending "Received: layout/fragment_fast_blind_date_1", which
                // shows the wrong suffix directly.
                throw new IllegalArgumentException("The tag for fragment_fast_blind_date is invalid. Received: " + tag);
            }
            // Each case checks only its own literal. A view tagged "layout/fragment_fast_qa_33_0"
            // passed with R.layout.fragment_fast_qa_33 yields a FragmentFastQa33Binding. The same
            // view passed with R.layout.fragment_fast_blind_date lands in the case above and
            // throws, because the layout id, not the tag, picks the case.
            case R.layout.fragment_fast_qa_33: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_fast_qa_33_0".equals(tag)) {
                    return new com.yy.leopard.databinding.FragmentFastQa33Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fast_qa_33 is invalid. Received: " + tag);
            }
            // The tag only confirms the case the id already chose; it is never used to redirect.
            // With R.layout.holder_private_qa_audio and a view tagged
            // "layout/holder_private_qa_image_0", this case throws instead of building the image
            // binding in the next case.
            case R.layout.holder_private_qa_audio: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_private_qa_audio_0".equals(tag)) {
                    return new com.yy.leopard.databinding.HolderPrivateQaAudioBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_private_qa_audio is invalid. Received: " + tag);
            }
            // Worked case: id R.layout.holder_private_qa_image with tag
            // "layout/holder_private_qa_image_0" returns a HolderPrivateQaImageBinding. With tag
            // "layout/holder_private_qa_image_1" it throws, and that tag appears in the message.
            // With no tag at all it throws "view must have a tag".
            case R.layout.holder_private_qa_image: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_private_qa_image_0".equals(tag)) {
                    return new com.yy.leopard.databinding.HolderPrivateQaImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_private_qa_image is invalid. Received: " + tag);
            }
            // The left and right text holders are distinct layouts with distinct ids and tags. A
            // right-hand view given with this left-hand id compares
            // "layout/holder_private_qa_text_right_0" against the literal, fails, and throws. The
            // two never share a binding class.
            case R.layout.holder_private_qa_text_left: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_private_qa_text_left_0".equals(tag)) {
                    return new com.yy.leopard.databinding.HolderPrivateQaTextLeftBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_private_qa_text_left is invalid. Received: " + tag);
            }
            // Mirror of the left-hand case: only "layout/holder_private_qa_text_right_0" is
            // accepted here. A left-hand tag given with this id throws, and the left-hand tag
            // appears in the message.
            case R.layout.holder_private_qa_text_right: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_private_qa_text_right_0".equals(tag)) {
                    return new com.yy.leopard.databinding.HolderPrivateQaTextRightBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_private_qa_text_right is invalid. Received: " + tag);
            }
            // Like every case in this switch, this one accepts the single tag ending in _0 and
            // nothing else. A view whose tag carries any other suffix cannot bind through this
            // method with this id.
            case R.layout.holder_private_qa_video: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_private_qa_video_0".equals(tag)) {
                    return new com.yy.leopard.databinding.HolderPrivateQaVideoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_private_qa_video is invalid. Received: " + tag);
            }
            // This is the last case written with a fully qualified class name; from the next case
            // on, the binding types come from the imports. Either form works as long as the class
            // resolves, so a new layout can be added in whichever form is convenient.
            case R.layout.holder_private_qa_wait: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_private_qa_wait_0".equals(tag)) {
                    return new com.yy.leopard.databinding.HolderPrivateQaWaitBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_private_qa_wait is invalid. Received: " + tag);
            }
            // Trace: R.layout.a_main with a view tagged "layout/a_main_0" returns a new
            // AMainBinding around that view. The same id with an untagged view throws "view must
            // have a tag". An id that matches no case skips the switch and reaches return null
            // without reading the tag, so an untagged view with an unknown id does not throw.
            case R.layout.a_main: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/a_main_0".equals(tag)) {
                    return new AMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for a_main is invalid. Received: " + tag);
            }
            // The error text names the layout without the "layout/" prefix or the "_0" suffix. So
            // "The tag for a_member_info is invalid" identifies which case ran, while the Received
            // part shows the actual tag to compare against.
            case R.layout.a_member_info: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/a_member_info_0".equals(tag)) {
                    return new AMemberInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for a_member_info is invalid. Received: " + tag);
            }
            // Renaming a layout touches four places that must agree letter for letter: the
            // R.layout field in this label, the literal, the name in the message, and the matching
            // entry in getLayoutId. If the literal is left stale, every correctly tagged view of
            // the renamed layout throws.
            case R.layout.activity_admin_chat: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_admin_chat_0".equals(tag)) {
                    return new ActivityAdminChatBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_admin_chat is invalid. Received: " + tag);
            }
            // Nothing is inflated here; the method only wraps the view the caller already has, so
            // inflation has to happen before this call. A view tagged "layout/activity_ali_mark_0"
            // given with this id returns an ActivityAliMarkBinding over that same view.
            case R.layout.activity_ali_mark: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_ali_mark_0".equals(tag)) {
                    return new ActivityAliMarkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ali_mark is invalid. Received: " + tag);
            }
            // As the pairs in this switch show, each class name is the layout name with the
            // underscores removed and each segment capitalized, plus Binding. activity_assistant
            // gives ActivityAssistantBinding, and the next case, activity_assistant_man, gives
            // ActivityAssistantManBinding.
            case R.layout.activity_assistant: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_assistant_0".equals(tag)) {
                    return new ActivityAssistantBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_assistant is invalid. Received: " + tag);
            }
            // A name that extends another, as activity_assistant_man extends activity_assistant,
            // is still a separate layout. The literals differ, so a view tagged
            // "layout/activity_assistant_0" given with this id throws; it is not taken as a prefix
            // match.
            case R.layout.activity_assistant_man: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_assistant_man_0".equals(tag)) {
                    return new ActivityAssistantManBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_assistant_man is invalid. Received: " + tag);
            }
            case R.layout.activity_beckoning_image: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_beckoning_image_0".equals(tag)) {
                    return new ActivityBeckoningImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_beckoning_image is invalid. Received: " + tag);
            }
            case R.layout.activity_beckoning_list: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_beckoning_list_0".equals(tag)) {
                    return new ActivityBeckoningListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_beckoning_list is invalid. Received: " + tag);
            }
            // Only the outer switch is keyed by the id; the tag test is one straight string
            // comparison. So each call costs one switch dispatch plus at most one equals, however
            // many layouts the switch lists.
            case R.layout.activity_best_qa: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_best_qa_0".equals(tag)) {
                    return new ActivityBestQaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_best_qa is invalid. Received: " + tag);
            }
            case R.layout.activity_cash_card: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_cash_card_0".equals(tag)) {
                    return new ActivityCashCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cash_card is invalid. Received: " + tag);
            }
            // Worked case: R.layout.activity_color_egg with "layout/activity_color_egg_0" returns
            // ActivityColorEggBinding. R.layout.activity_painted_eggshell with that same tag
            // throws further down, because the literal there is
            // "layout/activity_painted_eggshell_0".
            case R.layout.activity_color_egg: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_color_egg_0".equals(tag)) {
                    return new ActivityColorEggBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_color_egg is invalid. Received: " + tag);
            }
            case R.layout.activity_cose_shell: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_cose_shell_0".equals(tag)) {
                    return new ActivityCoseShellBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cose_shell is invalid. Received: " + tag);
            }
            case R.layout.activity_dynamic_image_browse: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_dynamic_image_browse_0".equals(tag)) {
                    return new ActivityDynamicImageBrowseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dynamic_image_browse is invalid. Received: " + tag);
            }
            case R.layout.activity_dynamic_list: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_dynamic_list_0".equals(tag)) {
                    return new ActivityDynamicListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dynamic_list is invalid. Received: " + tag);
            }
            // activity_fast_qa and activity_fast_qa_answer below are separate cases. Because
            // equals is exact, "layout/activity_fast_qa_answer_0" given with this id fails here,
            // even though its start matches this literal up to the suffix.
            case R.layout.activity_fast_qa: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_fast_qa_0".equals(tag)) {
                    return new ActivityFastQaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_fast_qa is invalid. Received: " + tag);
            }
            // Worked case: with id R.layout.activity_fast_qa_answer, tag
            // "layout/activity_fast_qa_answer_0" returns ActivityFastQaAnswerBinding. Tag
            // "layout/activity_fast_qa_0" throws with "The tag for activity_fast_qa_answer is
            // invalid. Received: layout/activity_fast_qa_0".
            case R.layout.activity_fast_qa_answer: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_fast_qa_answer_0".equals(tag)) {
                    return new ActivityFastQaAnswerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_fast_qa_answer is invalid. Received: " + tag);
            }
            case R.layout.activity_favor: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_favor_0".equals(tag)) {
                    return new ActivityFavorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_favor is invalid. Received: " + tag);
            }
            case R.layout.activity_follow: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_follow_0".equals(tag)) {
                    return new ActivityFollowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
            }
            // Each block is self-contained, so deleting a case removes only that layout from this
            // method; the other cases and the null fallback are unaffected. The matching
            // getLayoutId entry would still return the id until it is removed as well.
            case R.layout.activity_future_expect: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_future_expect_0".equals(tag)) {
                    return new ActivityFutureExpectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_future_expect is invalid. Received: " + tag);
            }
            case R.layout.activity_get_integral: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_get_integral_0".equals(tag)) {
                    return new ActivityGetIntegralBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_integral is invalid. Received: " + tag);
            }
            case R.layout.activity_gift_show: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_gift_show_0".equals(tag)) {
                    return new ActivityGiftShowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_gift_show is invalid. Received: " + tag);
            }
            // The exceptions thrown in these cases are unchecked, so the method declares no throws
            // clause. The compiler does not force callers to handle a bad tag; any handling has to
            // be written at the call site.
            case R.layout.activity_girl_answer: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_girl_answer_0".equals(tag)) {
                    return new ActivityGirlAnswerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_girl_answer is invalid. Received: " + tag);
            }
            case R.layout.activity_id_number_mark: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_id_number_mark_0".equals(tag)) {
                    return new ActivityIdNumberMarkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_id_number_mark is invalid. Received: " + tag);
            }
            // activity_input_phone and activity_input_phone_code follow the same prefix pattern as
            // other pairs here. Each has its own id, its own literal and its own class, and the
            // two share nothing.
            case R.layout.activity_input_phone: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_input_phone_0".equals(tag)) {
                    return new ActivityInputPhoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_input_phone is invalid. Received: " + tag);
            }
            // The tag must be a String object itself, not merely something that prints the same
            // text. A StringBuilder holding "layout/activity_input_phone_code_0" does not equal
            // the literal, so it throws, even though the message then shows text that looks
            // correct.
            case R.layout.activity_input_phone_code: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_input_phone_code_0".equals(tag)) {
                    return new ActivityInputPhoneCodeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_input_phone_code is invalid. Received: " + tag);
            }
            case R.layout.activity_interaction_notice: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_interaction_notice_0".equals(tag)) {
                    return new ActivityInteractionNoticeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_interaction_notice is invalid. Received: " + tag);
            }
            case R.layout.activity_like_me: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_like_me_0".equals(tag)) {
                    return new ActivityLikeMeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_like_me is invalid. Received: " + tag);
            }
            case R.layout.activity_like_you_boy: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_like_you_boy_0".equals(tag)) {
                    return new ActivityLikeYouBoyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_like_you_boy is invalid. Received: " + tag);
            }
            // Exactly one binding object is created per successful call and returned to the
            // caller. This method keeps no reference to it afterwards.
            case R.layout.activity_login: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case R.layout.activity_member_info_man: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_member_info_man_0".equals(tag)) {
                    return new ActivityMemberInfoManBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_member_info_man is invalid. Received: " + tag);
            }
            case R.layout.activity_mi_ji: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_mi_ji_0".equals(tag)) {
                    return new ActivityMiJiBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mi_ji is invalid. Received: " + tag);
            }
            // activity_modify_pwd and activity_modify_show_pwd differ only by one inner segment,
            // and each accepts only its own tag. A mix-up between the two shows up as an
            // IllegalArgumentException that names the case that was chosen.
            case R.layout.activity_modify_pwd: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_modify_pwd_0".equals(tag)) {
                    return new ActivityModifyPwdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
            }
            case R.layout.activity_modify_show_pwd: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_modify_show_pwd_0".equals(tag)) {
                    return new ActivityModifyShowPwdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_modify_show_pwd is invalid. Received: " + tag);
            }
            case R.layout.activity_my_certification: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_my_certification_0".equals(tag)) {
                    return new ActivityMyCertificationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_certification is invalid. Received: " + tag);
            }
            case R.layout.activity_my_space: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_my_space_0".equals(tag)) {
                    return new ActivityMySpaceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_space is invalid. Received: " + tag);
            }
            case R.layout.activity_new_show: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_new_show_0".equals(tag)) {
                    return new ActivityNewShowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_show is invalid. Received: " + tag);
            }
            // Trace: id R.layout.activity_other_gift_show with tag "layout/activity_gift_show_0"
            // compares against "layout/activity_other_gift_show_0", fails, and throws. With id
            // R.layout.activity_gift_show, the same tag succeeds in the activity_gift_show case
            // above.
            case R.layout.activity_other_gift_show: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_other_gift_show_0".equals(tag)) {
                    return new ActivityOtherGiftShowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_other_gift_show is invalid. Received: " + tag);
            }
            case R.layout.activity_other_person_space: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_other_person_space_0".equals(tag)) {
                    return new ActivityOtherPersonSpaceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_other_person_space is invalid. Received: " + tag);
            }
            case R.layout.activity_painted_eggshell: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_painted_eggshell_0".equals(tag)) {
                    return new ActivityPaintedEggshellBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_painted_eggshell is invalid. Received: " + tag);
            }
            case R.layout.activity_pay_complete: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_pay_complete_0".equals(tag)) {
                    return new ActivityPayCompleteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_complete is invalid. Received: " + tag);
            }
            case R.layout.activity_phone_mark: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_phone_mark_0".equals(tag)) {
                    return new ActivityPhoneMarkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_phone_mark is invalid. Received: " + tag);
            }
            case R.layout.activity_recommend_girl: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_recommend_girl_0".equals(tag)) {
                    return new ActivityRecommendGirlBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recommend_girl is invalid. Received: " + tag);
            }
            // Every case follows the same three steps, so adding a layout means copying one block
            // and changing four things: the id, the literal, the class, and the name in the
            // message. Any of these left over from the copied block makes the new case build the
            // wrong binding or reject its own views.
            case R.layout.activity_reset_pwd: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_reset_pwd_0".equals(tag)) {
                    return new ActivityResetPwdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
            }
            case R.layout.activity_see_favor: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_see_favor_0".equals(tag)) {
                    return new ActivitySeeFavorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_see_favor is invalid. Received: " + tag);
            }
            case R.layout.activity_setting_about_us: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_setting_about_us_0".equals(tag)) {
                    return new ActivitySettingAboutUsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_about_us is invalid. Received: " + tag);
            }
            case R.layout.activity_setting_account_safe: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_setting_account_safe_0".equals(tag)) {
                    return new ActivitySettingAccountSafeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_account_safe is invalid. Received: " + tag);
            }
            case R.layout.activity_setting_interest: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_setting_interest_0".equals(tag)) {
                    return new ActivitySettingInterestBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_interest is invalid. Received: " + tag);
            }
            // The setting cases that follow are ordered by name, but a case's position in the
            // switch has no effect on which case runs. A new case can be placed anywhere inside
            // the braces.
            case R.layout.activity_setting_logout: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_setting_logout_0".equals(tag)) {
                    return new ActivitySettingLogoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_logout is invalid. Received: " + tag);
            }
            case R.layout.activity_setting_nickname: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_setting_nickname_0".equals(tag)) {
                    return new ActivitySettingNicknameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_nickname is invalid. Received: " + tag);
            }
            case R.layout.activity_setting_notice: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_setting_notice_0".equals(tag)) {
                    return new ActivitySettingNoticeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_notice is invalid. Received: " + tag);
            }
            case R.layout.activity_setting_say_hi: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_setting_say_hi_0".equals(tag)) {
                    return new ActivitySettingSayHiBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_say_hi is invalid. Received: " + tag);
            }
            case R.layout.activity_setting_sign: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_setting_sign_0".equals(tag)) {
                    return new ActivitySettingSignBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_sign is invalid. Received: " + tag);
            }
            case R.layout.activity_setting_tag: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_setting_tag_0".equals(tag)) {
                    return new ActivitySettingTagBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_tag is invalid. Received: " + tag);
            }
            case R.layout.activity_setting_upload_head: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_setting_upload_head_0".equals(tag)) {
                    return new ActivitySettingUploadHeadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_upload_head is invalid. Received: " + tag);
            }
            case R.layout.activity_setting_user_info: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_setting_user_info_0".equals(tag)) {
                    return new ActivitySettingUserInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_user_info is invalid. Received: " + tag);
            }
            // Worked case: id R.layout.activity_sign_in with tag "layout/activity_sign_in_0"
            // returns ActivitySignInBinding. A null tag throws before any comparison is made. A
            // tag "layout/activity_sign_in_0 " with a trailing space throws the
            // IllegalArgumentException.
            case R.layout.activity_sign_in: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_sign_in_0".equals(tag)) {
                    return new ActivitySignInBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
            }
            // The check runs on whichever view is passed in. A view whose tag is not
            // "layout/activity_splash_0", including any other view from the same screen, makes
            // this case throw rather than bind.
            case R.layout.activity_splash: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case R.layout.activity_square_details: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_square_details_0".equals(tag)) {
                    return new ActivitySquareDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_square_details is invalid. Received: " + tag);
            }
            case R.layout.activity_square_list: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_square_list_0".equals(tag)) {
                    return new ActivitySquareListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_square_list is invalid. Received: " + tag);
            }
            case R.layout.activity_task: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_task_0".equals(tag)) {
                    return new ActivityTaskBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
            }
            // Worked case for a longer name: activity_task_fast_qa gives the literal
            // "layout/activity_task_fast_qa_0" and the class ActivityTaskFastQaBinding. A view
            // tagged "layout/activity_task_0" belongs to the activity_task case above, so it
            // throws here.
            case R.layout.activity_task_fast_qa: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_task_fast_qa_0".equals(tag)) {
                    return new ActivityTaskFastQaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_task_fast_qa is invalid. Received: " + tag);
            }
            case R.layout.activity_text: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_text_0".equals(tag)) {
                    return new ActivityTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_text is invalid. Received: " + tag);
            }
            case R.layout.activity_today_ranking: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_today_ranking_0".equals(tag)) {
                    return new ActivityTodayRankingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_today_ranking is invalid. Received: " + tag);
            }
            case R.layout.activity_topic_details: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_topic_details_0".equals(tag)) {
                    return new ActivityTopicDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
            }
            // activity_topic_list_all_pic and activity_topic_list_all_text differ only in the last
            // segment. A text view passed with this id is rejected, and the text tag appears in
            // the message.
            case R.layout.activity_topic_list_all_pic: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_topic_list_all_pic_0".equals(tag)) {
                    return new ActivityTopicListAllPicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_topic_list_all_pic is invalid. Received: " + tag);
            }
            case R.layout.activity_topic_list_all_text: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_topic_list_all_text_0".equals(tag)) {
                    return new ActivityTopicListAllTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_topic_list_all_text is invalid. Received: " + tag);
            }
            case R.layout.activity_universal_set: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_universal_set_0".equals(tag)) {
                    return new ActivityUniversalSetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_universal_set is invalid. Received: " + tag);
            }
            case R.layout.activity_upload_portrait: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_upload_portrait_0".equals(tag)) {
                    return new ActivityUploadPortraitBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_upload_portrait is invalid. Received: " + tag);
            }
            // The label, the literal and the message all spell the layout name the same way, and
            // the class name carries that spelling too. Changing any one of them without the
            // others makes this case fail to compile or reject its own views.
            case R.layout.activity_viedeo_center: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_viedeo_center_0".equals(tag)) {
                    return new ActivityViedeoCenterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_viedeo_center is invalid. Received: " + tag);
            }
            case R.layout.activity_visitor: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_visitor_0".equals(tag)) {
                    return new ActivityVisitorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_visitor is invalid. Received: " + tag);
            }
            case R.layout.activity_weixin_mark: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_weixin_mark_0".equals(tag)) {
                    return new ActivityWeixinMarkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_weixin_mark is invalid. Received: " + tag);
            }
            case R.layout.activity_welfare: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_welfare_0".equals(tag)) {
                    return new ActivityWelfareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
            }
            case R.layout.activity_withdraw_cash_history: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_withdraw_cash_history_0".equals(tag)) {
                    return new ActivityWithdrawCashHistoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdraw_cash_history is invalid. Received: " + tag);
            }
            case R.layout.activity_wonderful_moment: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/activity_wonderful_moment_0".equals(tag)) {
                    return new ActivityWonderfulMomentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_wonderful_moment is invalid. Received: " + tag);
            }
            // Digit segments are kept as they are: chat_1v1_holder gives Chat1v1HolderBinding.
            // Only the first character of each segment is capitalized, so the "v" after the digit
            // stays lowercase.
            case R.layout.chat_1v1_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_1v1_holder_0".equals(tag)) {
                    return new Chat1v1HolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_1v1_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_appraise_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_appraise_holder_0".equals(tag)) {
                    return new ChatAppraiseHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_appraise_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_initiative_intercept_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_initiative_intercept_holder_0".equals(tag)) {
                    return new ChatInitiativeInterceptHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_initiative_intercept_holder is invalid. Received: " + tag);
            }
            // The chat_item cases that follow share a naming pattern only. Each is an independent
            // id with its own tag and class, and none delegates to another.
            case R.layout.chat_item_base_mg_question_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_base_mg_question_holder_0".equals(tag)) {
                    return new ChatItemBaseMgQuestionHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_base_mg_question_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_base_portrait: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_base_portrait_0".equals(tag)) {
                    return new ChatItemBasePortraitBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_base_portrait is invalid. Received: " + tag);
            }
            case R.layout.chat_item_dynamic_left_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_dynamic_left_holder_0".equals(tag)) {
                    return new ChatItemDynamicLeftHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_dynamic_left_holder is invalid. Received: " + tag);
            }
            // A long name changes nothing in the test.
            // "layout/chat_item_fast_blind_date_invite_holder_0" is compared in full, and any
            // difference, even a single letter, throws.
            case R.layout.chat_item_fast_blind_date_invite_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_fast_blind_date_invite_holder_0".equals(tag)) {
                    return new ChatItemFastBlindDateInviteHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_fast_blind_date_invite_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_fast_qa_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_fast_qa_holder_0".equals(tag)) {
                    return new ChatItemFastQaHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_fast_qa_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_fast_qa_list_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_fast_qa_list_holder_0".equals(tag)) {
                    return new ChatItemFastQaListHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_fast_qa_list_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_favor_grade_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_favor_grade_holder_0".equals(tag)) {
                    return new ChatItemFavorGradeHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_favor_grade_holder is invalid. Received: " + tag);
            }
            // Worked case among three similar names: chat_item_favor_grade_holder and its _left_
            // and _right_ forms each have their own case. A view tagged
            // "layout/chat_item_favor_grade_holder_0" throws with this left-hand id but succeeds
            // with the plain id.
            case R.layout.chat_item_favor_grade_left_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_favor_grade_left_holder_0".equals(tag)) {
                    return new ChatItemFavorGradeLeftHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_favor_grade_left_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_favor_grade_right_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_favor_grade_right_holder_0".equals(tag)) {
                    return new ChatItemFavorGradeRightHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_favor_grade_right_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_gift_right_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_gift_right_holder_0".equals(tag)) {
                    return new ChatItemGiftRightHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_gift_right_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_girl_fast_qa_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_girl_fast_qa_holder_0".equals(tag)) {
                    return new ChatItemGirlFastQaHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_girl_fast_qa_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_image_left_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_image_left_holder_0".equals(tag)) {
                    return new ChatItemImageLeftHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_image_left_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_image_right_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_image_right_holder_0".equals(tag)) {
                    return new ChatItemImageRightHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_image_right_holder is invalid. Received: " + tag);
            }
            // A tag that differs only in letter case, such as
            // "layout/Chat_item_inputing_left_holder_0", fails equals and throws. There is no
            // case-insensitive fallback anywhere in this method.
            case R.layout.chat_item_inputing_left_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_inputing_left_holder_0".equals(tag)) {
                    return new ChatItemInputingLeftHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_inputing_left_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_like_you_left_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_like_you_left_holder_0".equals(tag)) {
                    return new ChatItemLikeYouLeftHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_like_you_left_holder is invalid. Received: " + tag);
            }
            // Worked case: chat_item_like_you_right_holder accepts only the right-hand tag.
            // "layout/chat_item_like_you_left_holder_0" throws with this id; with
            // R.layout.chat_item_like_you_left_holder it returns ChatItemLikeYouLeftHolderBinding
            // from the case above.
            case R.layout.chat_item_like_you_right_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_like_you_right_holder_0".equals(tag)) {
                    return new ChatItemLikeYouRightHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_like_you_right_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_local_invite_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_local_invite_holder_0".equals(tag)) {
                    return new ChatItemLocalInviteHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_local_invite_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_location_left_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_location_left_holder_0".equals(tag)) {
                    return new ChatItemLocationLeftHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_location_left_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_offcial_pic_text_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_offcial_pic_text_holder_0".equals(tag)) {
                    return new ChatItemOffcialPicTextHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_offcial_pic_text_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_source_card_left_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_source_card_left_holder_0".equals(tag)) {
                    return new ChatItemSourceCardLeftHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_source_card_left_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_source_card_right_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_source_card_right_holder_0".equals(tag)) {
                    return new ChatItemSourceCardRightHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_source_card_right_holder is invalid. Received: " + tag);
            }
            // Worked case: id R.layout.chat_item_system_holder with tag
            // "layout/chat_item_system_holder_0" returns ChatItemSystemHolderBinding. The same tag
            // with id R.layout.chat_item_text_left_holder throws "The tag for
            // chat_item_text_left_holder is invalid", which names the case that ran, not the
            // layout the tag belongs to.
            case R.layout.chat_item_system_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_system_holder_0".equals(tag)) {
                    return new ChatItemSystemHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_system_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_text_left_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_text_left_holder_0".equals(tag)) {
                    return new ChatItemTextLeftHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_text_left_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_text_right_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_text_right_holder_0".equals(tag)) {
                    return new ChatItemTextRightHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_text_right_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_item_userinfo_card_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_item_userinfo_card_holder_0".equals(tag)) {
                    return new ChatItemUserinfoCardHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_userinfo_card_holder is invalid. Received: " + tag);
            }
            // Throwing instead of returning null keeps a mismatched view from quietly yielding no
            // binding. The caller gets an exception that shows both the expected layout and the
            // actual tag, and null stays reserved for ids that have no case.
            case R.layout.chat_passive_intercept_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_passive_intercept_holder_0".equals(tag)) {
                    return new ChatPassiveInterceptHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_passive_intercept_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_role_playing_progress_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_role_playing_progress_holder_0".equals(tag)) {
                    return new ChatRolePlayingProgressHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_role_playing_progress_holder is invalid. Received: " + tag);
            }
            case R.layout.chat_vip_banner_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/chat_vip_banner_holder_0".equals(tag)) {
                    return new ChatVipBannerHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_vip_banner_holder is invalid. Received: " + tag);
            }
            // Digit segments in the middle keep their place: dialog_33_1v1_send_gift gives
            // Dialog331v1SendGiftBinding, where "33" and "1v1" run together once the underscore
            // between them is dropped.
            case R.layout.dialog_33_1v1_send_gift: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_33_1v1_send_gift_0".equals(tag)) {
                    return new Dialog331v1SendGiftBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_33_1v1_send_gift is invalid. Received: " + tag);
            }
            case R.layout.dialog_chage_host: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_chage_host_0".equals(tag)) {
                    return new DialogChageHostBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_chage_host is invalid. Received: " + tag);
            }
            case R.layout.dialog_fast_qa_loading: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_fast_qa_loading_0".equals(tag)) {
                    return new DialogFastQaLoadingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fast_qa_loading is invalid. Received: " + tag);
            }
            // Worked case: id R.layout.dialog_gift_received with "layout/dialog_gift_received_0"
            // returns DialogGiftReceivedBinding. The similarly named layout_gift_received_include
            // has its own case later, and its tag throws here.
            case R.layout.dialog_gift_received: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_gift_received_0".equals(tag)) {
                    return new DialogGiftReceivedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_gift_received is invalid. Received: " + tag);
            }
            case R.layout.dialog_go_h5: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_go_h5_0".equals(tag)) {
                    return new DialogGoH5Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_go_h5 is invalid. Received: " + tag);
            }
            // A segment that mixes letters and digits is capitalized only at its first character:
            // dialog_one2one_invited gives DialogOne2oneInvitedBinding, so the second "one" stays
            // lowercase.
            case R.layout.dialog_one2one_invited: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_one2one_invited_0".equals(tag)) {
                    return new DialogOne2oneInvitedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_one2one_invited is invalid. Received: " + tag);
            }
            case R.layout.dialog_qa_answer_success: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_qa_answer_success_0".equals(tag)) {
                    return new DialogQaAnswerSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_qa_answer_success is invalid. Received: " + tag);
            }
            case R.layout.dialog_recommend_task: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_recommend_task_0".equals(tag)) {
                    return new DialogRecommendTaskBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_recommend_task is invalid. Received: " + tag);
            }
            case R.layout.dialog_send_gift: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_send_gift_0".equals(tag)) {
                    return new DialogSendGiftBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_send_gift is invalid. Received: " + tag);
            }
            case R.layout.dialog_set_say_hi: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_set_say_hi_0".equals(tag)) {
                    return new DialogSetSayHiBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_set_say_hi is invalid. Received: " + tag);
            }
            // dialog_setting_logout and activity_setting_logout are different layouts with
            // different tags. A view of one given with the other's id fails here, and the other
            // layout's tag appears in the message.
            case R.layout.dialog_setting_logout: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_setting_logout_0".equals(tag)) {
                    return new DialogSettingLogoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_setting_logout is invalid. Received: " + tag);
            }
            case R.layout.dialog_three_choose_fastqa: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_three_choose_fastqa_0".equals(tag)) {
                    return new DialogThreeChooseFastqaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_three_choose_fastqa is invalid. Received: " + tag);
            }
            case R.layout.dialog_verify: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_verify_0".equals(tag)) {
                    return new DialogVerifyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_verify is invalid. Received: " + tag);
            }
            case R.layout.dialog_welcome: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/dialog_welcome_0".equals(tag)) {
                    return new DialogWelcomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_welcome is invalid. Received: " + tag);
            }
            // A one-letter first segment is capitalized like any other: f_friend gives
            // FFriendBinding and the literal "layout/f_friend_0".
            case R.layout.f_friend: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/f_friend_0".equals(tag)) {
                    return new FFriendBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for f_friend is invalid. Received: " + tag);
            }
            case R.layout.f_gift_content: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/f_gift_content_0".equals(tag)) {
                    return new FGiftContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for f_gift_content is invalid. Received: " + tag);
            }
            // The fragment cases have the same shape as the activity cases. The switch makes no
            // distinction by prefix, so "fragment_" here and "f_" above are simply parts of the
            // name.
            case R.layout.fragment_favor_get: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_favor_get_0".equals(tag)) {
                    return new FragmentFavorGetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_favor_get is invalid. Received: " + tag);
            }
            case R.layout.fragment_follow_me: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_follow_me_0".equals(tag)) {
                    return new FragmentFollowMeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_follow_me is invalid. Received: " + tag);
            }
            case R.layout.fragment_followed: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_followed_0".equals(tag)) {
                    return new FragmentFollowedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_followed is invalid. Received: " + tag);
            }
            case R.layout.fragment_gift_not_send: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_gift_not_send_0".equals(tag)) {
                    return new FragmentGiftNotSendBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gift_not_send is invalid. Received: " + tag);
            }
            case R.layout.fragment_gift_show: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_gift_show_0".equals(tag)) {
                    return new FragmentGiftShowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gift_show is invalid. Received: " + tag);
            }
            case R.layout.fragment_like_you: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_like_you_0".equals(tag)) {
                    return new FragmentLikeYouBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_like_you is invalid. Received: " + tag);
            }
            // Single-letter inner segments are capitalized too: fragment_match_one_v_one gives
            // FragmentMatchOneVOneBinding, with the "v" becoming "V" between "One" and "One".
            case R.layout.fragment_match_one_v_one: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_match_one_v_one_0".equals(tag)) {
                    return new FragmentMatchOneVOneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_one_v_one is invalid. Received: " + tag);
            }
            case R.layout.fragment_new_trans_link: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_new_trans_link_0".equals(tag)) {
                    return new FragmentNewTransLinkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_trans_link is invalid. Received: " + tag);
            }
            // Worked case: id R.layout.fragment_plural_trans_link with tag
            // "layout/fragment_new_trans_link_0" throws, because each trans_link layout accepts
            // only its own literal. With id R.layout.fragment_new_trans_link, that same tag
            // returns FragmentNewTransLinkBinding.
            case R.layout.fragment_plural_trans_link: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_plural_trans_link_0".equals(tag)) {
                    return new FragmentPluralTransLinkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_plural_trans_link is invalid. Received: " + tag);
            }
            case R.layout.fragment_quick_task: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_quick_task_0".equals(tag)) {
                    return new FragmentQuickTaskBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quick_task is invalid. Received: " + tag);
            }
            case R.layout.fragment_square_attention_list: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_square_attention_list_0".equals(tag)) {
                    return new FragmentSquareAttentionListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_square_attention_list is invalid. Received: " + tag);
            }
            case R.layout.fragment_square_recommend_list: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_square_recommend_list_0".equals(tag)) {
                    return new FragmentSquareRecommendListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_square_recommend_list is invalid. Received: " + tag);
            }
            // fragment_task and activity_task are two separate layouts. "layout/activity_task_0"
            // given with R.layout.fragment_task fails the compare and throws, and the message
            // names fragment_task.
            case R.layout.fragment_task: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/fragment_task_0".equals(tag)) {
                    return new FragmentTaskBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
            }
            // holder_33_1v1_know_each gives Holder331v1KnowEachBinding. The "33" and "1v1"
            // segments join the prefix unchanged, by the same rule as the dialog_33_1v1 case
            // above.
            case R.layout.holder_33_1v1_know_each: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_33_1v1_know_each_0".equals(tag)) {
                    return new Holder331v1KnowEachBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_33_1v1_know_each is invalid. Received: " + tag);
            }
            case R.layout.holder_33_1v1_send_gift: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_33_1v1_send_gift_0".equals(tag)) {
                    return new Holder331v1SendGiftBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_33_1v1_send_gift is invalid. Received: " + tag);
            }
            // The _new suffix makes a separate layout. "layout/holder_33_1v1_send_gift_0" given
            // with this id throws; only "layout/holder_33_1v1_send_gift_new_0" returns
            // Holder331v1SendGiftNewBinding.
            case R.layout.holder_33_1v1_send_gift_new: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_33_1v1_send_gift_new_0".equals(tag)) {
                    return new Holder331v1SendGiftNewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_33_1v1_send_gift_new is invalid. Received: " + tag);
            }
            case R.layout.holder_area_select: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_area_select_0".equals(tag)) {
                    return new HolderAreaSelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_area_select is invalid. Received: " + tag);
            }
            case R.layout.holder_auth_info: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_auth_info_0".equals(tag)) {
                    return new HolderAuthInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_auth_info is invalid. Received: " + tag);
            }
            case R.layout.holder_chat_fast_blind_date_qa: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_chat_fast_blind_date_qa_0".equals(tag)) {
                    return new HolderChatFastBlindDateQaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_chat_fast_blind_date_qa is invalid. Received: " + tag);
            }
            case R.layout.holder_chat_head_intercept: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_chat_head_intercept_0".equals(tag)) {
                    return new HolderChatHeadInterceptBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_chat_head_intercept is invalid. Received: " + tag);
            }
            case R.layout.holder_complete_new_task: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_complete_new_task_0".equals(tag)) {
                    return new HolderCompleteNewTaskBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_complete_new_task is invalid. Received: " + tag);
            }
            case R.layout.holder_fast_blind_date_send_gift: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_fast_blind_date_send_gift_0".equals(tag)) {
                    return new HolderFastBlindDateSendGiftBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_fast_blind_date_send_gift is invalid. Received: " + tag);
            }
            // Worked case within the fast_qa holders: id R.layout.holder_fast_qa_choose with tag
            // "layout/holder_fast_qa_task_choose_0" throws, because the task variant below has its
            // own id and literal.
            case R.layout.holder_fast_qa_choose: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_fast_qa_choose_0".equals(tag)) {
                    return new HolderFastQaChooseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_fast_qa_choose is invalid. Received: " + tag);
            }
            case R.layout.holder_fast_qa_image: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_fast_qa_image_0".equals(tag)) {
                    return new HolderFastQaImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_fast_qa_image is invalid. Received: " + tag);
            }
            case R.layout.holder_fast_qa_private_qa: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_fast_qa_private_qa_0".equals(tag)) {
                    return new HolderFastQaPrivateQaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_fast_qa_private_qa is invalid. Received: " + tag);
            }
            // Returns HolderFastQaTaskChooseBinding only for
            // "layout/holder_fast_qa_task_choose_0". The plain choose tag given with this id
            // throws, mirroring the case above.
            case R.layout.holder_fast_qa_task_choose: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_fast_qa_task_choose_0".equals(tag)) {
                    return new HolderFastQaTaskChooseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_fast_qa_task_choose is invalid. Received: " + tag);
            }
            case R.layout.holder_fast_qa_task_image: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_fast_qa_task_image_0".equals(tag)) {
                    return new HolderFastQaTaskImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_fast_qa_task_image is invalid. Received: " + tag);
            }
            case R.layout.holder_fast_qa_task_voice: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_fast_qa_task_voice_0".equals(tag)) {
                    return new HolderFastQaTaskVoiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_fast_qa_task_voice is invalid. Received: " + tag);
            }
            case R.layout.holder_fast_qa_voice: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_fast_qa_voice_0".equals(tag)) {
                    return new HolderFastQaVoiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_fast_qa_voice is invalid. Received: " + tag);
            }
            // The space holders get one binding type per layout. Nothing here chooses among base
            // info, bottom or dynamic by data; the choice comes only from the id the caller
            // passes.
            case R.layout.holder_space_base_info: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_space_base_info_0".equals(tag)) {
                    return new HolderSpaceBaseInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_space_base_info is invalid. Received: " + tag);
            }
            case R.layout.holder_space_bottom: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_space_bottom_0".equals(tag)) {
                    return new HolderSpaceBottomBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_space_bottom is invalid. Received: " + tag);
            }
            case R.layout.holder_space_dynamic: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_space_dynamic_0".equals(tag)) {
                    return new HolderSpaceDynamicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_space_dynamic is invalid. Received: " + tag);
            }
            case R.layout.holder_space_dynamic_title: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_space_dynamic_title_0".equals(tag)) {
                    return new HolderSpaceDynamicTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_space_dynamic_title is invalid. Received: " + tag);
            }
            // The wonderful holders are six layouts named one to six. Each number word has its own
            // id and literal, and the switch never derives one from another, so another such
            // layout needs its own case here and in getLayoutId.
            case R.layout.holder_space_wonderful_five: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_space_wonderful_five_0".equals(tag)) {
                    return new HolderSpaceWonderfulFiveBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_space_wonderful_five is invalid. Received: " + tag);
            }
            case R.layout.holder_space_wonderful_four: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_space_wonderful_four_0".equals(tag)) {
                    return new HolderSpaceWonderfulFourBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_space_wonderful_four is invalid. Received: " + tag);
            }
            case R.layout.holder_space_wonderful_one: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_space_wonderful_one_0".equals(tag)) {
                    return new HolderSpaceWonderfulOneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_space_wonderful_one is invalid. Received: " + tag);
            }
            case R.layout.holder_space_wonderful_six: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_space_wonderful_six_0".equals(tag)) {
                    return new HolderSpaceWonderfulSixBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_space_wonderful_six is invalid. Received: " + tag);
            }
            case R.layout.holder_space_wonderful_three: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_space_wonderful_three_0".equals(tag)) {
                    return new HolderSpaceWonderfulThreeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_space_wonderful_three is invalid. Received: " + tag);
            }
            case R.layout.holder_space_wonderful_two: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_space_wonderful_two_0".equals(tag)) {
                    return new HolderSpaceWonderfulTwoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_space_wonderful_two is invalid. Received: " + tag);
            }
            // holder_square_recommend_head and its _firstpage form are two cases. The longer tag
            // "layout/holder_square_recommend_head_firstpage_0" given with this id fails equals
            // and throws.
            case R.layout.holder_square_recommend_head: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_square_recommend_head_0".equals(tag)) {
                    return new HolderSquareRecommendHeadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_square_recommend_head is invalid. Received: " + tag);
            }
            case R.layout.holder_square_recommend_head_firstpage: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_square_recommend_head_firstpage_0".equals(tag)) {
                    return new HolderSquareRecommendHeadFirstpageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_square_recommend_head_firstpage is invalid. Received: " + tag);
            }
            // Worked case: id R.layout.holder_wonderful_empty with tag
            // "layout/holder_wonderful_empty_0" returns HolderWonderfulEmptyBinding. With a null
            // tag it throws RuntimeException before the string test.
            case R.layout.holder_wonderful_empty: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/holder_wonderful_empty_0".equals(tag)) {
                    return new HolderWonderfulEmptyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for holder_wonderful_empty is invalid. Received: " + tag);
            }
            case R.layout.item_mytab_header_female: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/item_mytab_header_female_0".equals(tag)) {
                    return new ItemMytabHeaderFemaleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_mytab_header_female is invalid. Received: " + tag);
            }
            // layout_33_1v1_rich_media gives Layout331v1RichMediaBinding, by the same joining rule
            // as the other 33_1v1 names. The literal keeps the underscores that the class name
            // drops.
            case R.layout.layout_33_1v1_rich_media: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_33_1v1_rich_media_0".equals(tag)) {
                    return new Layout331v1RichMediaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_33_1v1_rich_media is invalid. Received: " + tag);
            }
            case R.layout.layout_cose_intercept: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_cose_intercept_0".equals(tag)) {
                    return new LayoutCoseInterceptBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_cose_intercept is invalid. Received: " + tag);
            }
            case R.layout.layout_favor_empy: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_favor_empy_0".equals(tag)) {
                    return new LayoutFavorEmpyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_favor_empy is invalid. Received: " + tag);
            }
            case R.layout.layout_favor_timer: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_favor_timer_0".equals(tag)) {
                    return new LayoutFavorTimerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_favor_timer is invalid. Received: " + tag);
            }
            case R.layout.layout_gift_received_include: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_gift_received_include_0".equals(tag)) {
                    return new LayoutGiftReceivedIncludeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_gift_received_include is invalid. Received: " + tag);
            }
            case R.layout.layout_item_image_brow: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_item_image_brow_0".equals(tag)) {
                    return new LayoutItemImageBrowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_image_brow is invalid. Received: " + tag);
            }
            // Worked case: R.layout.layout_item_recommend_girl with
            // "layout/layout_item_recommend_girl_0" returns LayoutItemRecommendGirlBinding. The
            // activity_recommend_girl tag given with this id throws.
            case R.layout.layout_item_recommend_girl: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_item_recommend_girl_0".equals(tag)) {
                    return new LayoutItemRecommendGirlBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_recommend_girl is invalid. Received: " + tag);
            }
            case R.layout.layout_qa_type_photo: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_qa_type_photo_0".equals(tag)) {
                    return new LayoutQaTypePhotoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_qa_type_photo is invalid. Received: " + tag);
            }
            case R.layout.layout_qa_type_text: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_qa_type_text_0".equals(tag)) {
                    return new LayoutQaTypeTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_qa_type_text is invalid. Received: " + tag);
            }
            case R.layout.layout_qa_type_video: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_qa_type_video_0".equals(tag)) {
                    return new LayoutQaTypeVideoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_qa_type_video is invalid. Received: " + tag);
            }
            // Worked case: id R.layout.layout_send_one_gift with "layout/layout_send_one_gift_0"
            // returns LayoutSendOneGiftBinding. The word "layout" appears twice in that tag, once
            // as the fixed prefix every tag here shares and once at the start of the name, and
            // both must be present.
            case R.layout.layout_send_one_gift: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_send_one_gift_0".equals(tag)) {
                    return new LayoutSendOneGiftBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_send_one_gift is invalid. Received: " + tag);
            }
            case R.layout.layout_task_box: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_task_box_0".equals(tag)) {
                    return new LayoutTaskBoxBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_task_box is invalid. Received: " + tag);
            }
            case R.layout.layout_viedeo_empy: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/layout_viedeo_empy_0".equals(tag)) {
                    return new LayoutViedeoEmpyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_viedeo_empy is invalid. Received: " + tag);
            }
            // The notice holders close the switch. Like every case, they are independent, so
            // appending a new case after the last one needs no change to the ones before it.
            case R.layout.notice_comment_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/notice_comment_holder_0".equals(tag)) {
                    return new NoticeCommentHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notice_comment_holder is invalid. Received: " + tag);
            }
            case R.layout.notice_like_vote_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/notice_like_vote_holder_0".equals(tag)) {
                    return new NoticeLikeVoteHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notice_like_vote_holder is invalid. Received: " + tag);
            }
            // Last case: a view tagged "layout/notice_turnover_holder_0" with this id returns
            // NoticeTurnoverHolderBinding, and any other non-null tag throws. Control never leaves
            // this case to reach the return below.
            case R.layout.notice_turnover_holder: {
                final Object tag = view.getTag();
                if (tag == null) throw new RuntimeException("view must have a tag");
                if ("layout/notice_turnover_holder_0".equals(tag)) {
                    return new NoticeTurnoverHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notice_turnover_holder is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId matched no case, for example 0 or the id of a layout that has
        // no case here. The view and its tag are not examined on this path, so the view may even
        // be untagged.
        return null;
    }

    /**
     * Overload for layouts bound over several root views. Its switch has no cases, so it returns
     * null for every layoutId and never reads views; a null array, or one with null entries, is
     * accepted without error.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty switch is legal Java. For every value, negative and zero included, control
        // passes straight to the return below.
        switch (layoutId) {
        }
        // Null here means the same as in the single-view overload: there is no case for this
        // layout id.
        return null;
    }

    /**
     * Reverses the tag check in getDataBinder, mapping a root view's tag back to its layout id:
     * "layout/a_main_0" returns R.layout.a_main. Any tag without an entry, null included, returns
     * 0. No layout resource has id 0, so that result matches no case in getDataBinder and would
     * make it return null.
     */
    int getLayoutId(String tag) {
        // Null must be handled before the hashCode call below, which would throw
        // NullPointerException on a null receiver.
        if (tag == null) {
            // 0 is also the result for unknown tags at the end, so a caller cannot tell a null tag
            // from an unrecognized one.
            return 0;
        }
        // String.hashCode depends only on the characters, so the same tag always yields the same
        // int. The sum wraps on overflow, which is why negative labels below are as normal as
        // positive ones.
        final int code = tag.hashCode();
        // Switching on the hash narrows the tag to at most one case without comparing it against
        // every literal. Duplicate case labels do not compile, so each label appears once. A new
        // tag whose hash equals an existing label must get its equals test inside that existing
        // case, not in a new one.
        switch (code) {
            // Inside each case, the equals test guards against a different string that shares this
            // hash. Such a string enters the case, fails the comparison, and breaks out to return
            // 0.
            case -1554290462: {
                // tag is known to be non-null here, so equals is called on it directly. The
                // comparison is exact, so "layout/fragment_fast_blind_date_1" would return 0 even
                // if it reached this case.
                if (tag.equals("layout/fragment_fast_blind_date_0")) {
                    return R.layout.fragment_fast_blind_date;
                }
                // break leaves the switch, not the method, so a failed comparison ends at the
                // final return 0 rather than running the next case's test.
                break;
            }
            case -196067737: {
                if (tag.equals("layout/fragment_fast_qa_33_0")) {
                    return R.layout.fragment_fast_qa_33;
                }
                break;
            }
            case 1918828002: {
                if (tag.equals("layout/holder_private_qa_audio_0")) {
                    return R.layout.holder_private_qa_audio;
                }
                break;
            }
            case 197049895: {
                if (tag.equals("layout/holder_private_qa_image_0")) {
                    return R.layout.holder_private_qa_image;
                }
                break;
            }
            case -1403564123: {
                if (tag.equals("layout/holder_private_qa_text_left_0")) {
                    return R.layout.holder_private_qa_text_left;
                }
                break;
            }
            // Worked case: "layout/holder_private_qa_text_right_0" returns
            // R.layout.holder_private_qa_text_right. The left-hand tag sits under another label
            // and returns its own id, never this one.
            case 584344256: {
                if (tag.equals("layout/holder_private_qa_text_right_0")) {
                    return R.layout.holder_private_qa_text_right;
                }
                break;
            }
            case -1262100153: {
                if (tag.equals("layout/holder_private_qa_video_0")) {
                    return R.layout.holder_private_qa_video;
                }
                break;
            }
            case -1404782421: {
                if (tag.equals("layout/holder_private_qa_wait_0")) {
                    return R.layout.holder_private_qa_wait;
                }
                break;
            }
            // The cases are not in label order throughout: the first eight come before this one,
            // and from here to the last case the labels rise. Order has no effect on which case
            // runs, so a new entry can go anywhere.
            case -2117463480: {
                if (tag.equals("layout/holder_square_recommend_head_firstpage_0")) {
                    return R.layout.holder_square_recommend_head_firstpage;
                }
                break;
            }
            // Worked case: for the tag "layout/activity_recommend_girl_0", whose hash selects this
            // label, the equals test passes and the method returns
            // R.layout.activity_recommend_girl. That is the same id whose case in getDataBinder
            // accepts this very tag.
            case -2115146565: {
                if (tag.equals("layout/activity_recommend_girl_0")) {
                    return R.layout.activity_recommend_girl;
                }
                break;
            }
            case -2099997535: {
                if (tag.equals("layout/dialog_welcome_0")) {
                    return R.layout.dialog_welcome;
                }
                break;
            }
            case -2034947365: {
                if (tag.equals("layout/activity_future_expect_0")) {
                    return R.layout.activity_future_expect;
                }
                break;
            }
            case -2022882937: {
                if (tag.equals("layout/activity_girl_answer_0")) {
                    return R.layout.activity_girl_answer;
                }
                break;
            }
            case -2010817650: {
                if (tag.equals("layout/chat_item_image_right_holder_0")) {
                    return R.layout.chat_item_image_right_holder;
                }
                break;
            }
            case -2009035975: {
                if (tag.equals("layout/activity_wonderful_moment_0")) {
                    return R.layout.activity_wonderful_moment;
                }
                break;
            }
            case -1987272598: {
                if (tag.equals("layout/activity_setting_account_safe_0")) {
                    return R.layout.activity_setting_account_safe;
                }
                break;
            }
            case -1940073406: {
                if (tag.equals("layout/holder_fast_qa_choose_0")) {
                    return R.layout.holder_fast_qa_choose;
                }
                break;
            }
            // Short names get labels like any others. "layout/f_gift_content_0" is compared in
            // full here, so "layout/f_gift_content_1" returns 0 whether or not its hash lands on
            // this label.
            case -1927036199: {
                if (tag.equals("layout/f_gift_content_0")) {
                    return R.layout.f_gift_content;
                }
                break;
            }
            case -1905193350: {
                if (tag.equals("layout/activity_beckoning_image_0")) {
                    return R.layout.activity_beckoning_image;
                }
                break;
            }
            case -1903967240: {
                if (tag.equals("layout/chat_item_inputing_left_holder_0")) {
                    return R.layout.chat_item_inputing_left_holder;
                }
                break;
            }
            case -1851378003: {
                if (tag.equals("layout/activity_sign_in_0")) {
                    return R.layout.activity_sign_in;
                }
                break;
            }
            case -1840691182: {
                if (tag.equals("layout/layout_task_box_0")) {
                    return R.layout.layout_task_box;
                }
                break;
            }
            case -1836134498: {
                if (tag.equals("layout/chat_item_like_you_right_holder_0")) {
                    return R.layout.chat_item_like_you_right_holder;
                }
                break;
            }
            case -1807583588: {
                if (tag.equals("layout/fragment_favor_get_0")) {
                    return R.layout.fragment_favor_get;
                }
                break;
            }
            case -1805368200: {
                if (tag.equals("layout/activity_topic_details_0")) {
                    return R.layout.activity_topic_details;
                }
                break;
            }
            case -1772405925: {
                if (tag.equals("layout/activity_setting_about_us_0")) {
                    return R.layout.activity_setting_about_us;
                }
                break;
            }
            case -1768777220: {
                if (tag.equals("layout/dialog_setting_logout_0")) {
                    return R.layout.dialog_setting_logout;
                }
                break;
            }
            case -1681573398: {
                if (tag.equals("layout/fragment_gift_not_send_0")) {
                    return R.layout.fragment_gift_not_send;
                }
                break;
            }
            case -1671891600: {
                if (tag.equals("layout/chat_item_base_portrait_0")) {
                    return R.layout.chat_item_base_portrait;
                }
                break;
            }
            // The returned id is the same constant used as a case label in getDataBinder, so the
            // result can be passed straight to it. "layout/activity_universal_set_0" gives
            // R.layout.activity_universal_set, which that method binds for a view carrying this
            // tag.
            case -1669666124: {
                if (tag.equals("layout/activity_universal_set_0")) {
                    return R.layout.activity_universal_set;
                }
                break;
            }
            // A layout that has a case in getDataBinder but no entry here still binds when its id
            // is given, yet this lookup returns 0 for its tag. The two tables are kept in step
            // only by hand.
            case -1654059644: {
                if (tag.equals("layout/activity_favor_0")) {
                    return R.layout.activity_favor;
                }
                break;
            }
            case -1633586927: {
                if (tag.equals("layout/activity_best_qa_0")) {
                    return R.layout.activity_best_qa;
                }
                break;
            }
            case -1544380309: {
                if (tag.equals("layout/activity_cose_shell_0")) {
                    return R.layout.activity_cose_shell;
                }
                break;
            }
            case -1542827662: {
                if (tag.equals("layout/item_mytab_header_female_0")) {
                    return R.layout.item_mytab_header_female;
                }
                break;
            }
            case -1503870629: {
                if (tag.equals("layout/activity_id_number_mark_0")) {
                    return R.layout.activity_id_number_mark;
                }
                break;
            }
            case -1473498753: {
                if (tag.equals("layout/activity_input_phone_0")) {
                    return R.layout.activity_input_phone;
                }
                break;
            }
            case -1468726397: {
                if (tag.equals("layout/activity_other_gift_show_0")) {
                    return R.layout.activity_other_gift_show;
                }
                break;
            }
            case -1445733975: {
                if (tag.equals("layout/notice_turnover_holder_0")) {
                    return R.layout.notice_turnover_holder;
                }
                break;
            }
            case -1443249686: {
                if (tag.equals("layout/fragment_square_recommend_list_0")) {
                    return R.layout.fragment_square_recommend_list;
                }
                break;
            }
            case -1411636634: {
                if (tag.equals("layout/activity_fast_qa_answer_0")) {
                    return R.layout.activity_fast_qa_answer;
                }
                break;
            }
            case -1391485562: {
                if (tag.equals("layout/activity_square_list_0")) {
                    return R.layout.activity_square_list;
                }
                break;
            }
            case -1390905657: {
                if (tag.equals("layout/holder_space_wonderful_five_0")) {
                    return R.layout.holder_space_wonderful_five;
                }
                break;
            }
            case -1385381829: {
                if (tag.equals("layout/holder_space_wonderful_four_0")) {
                    return R.layout.holder_space_wonderful_four;
                }
                break;
            }
            case -1380741873: {
                if (tag.equals("layout/chat_appraise_holder_0")) {
                    return R.layout.chat_appraise_holder;
                }
                break;
            }
            case -1369502159: {
                if (tag.equals("layout/activity_get_integral_0")) {
                    return R.layout.activity_get_integral;
                }
                break;
            }
            case -1332329158: {
                if (tag.equals("layout/activity_phone_mark_0")) {
                    return R.layout.activity_phone_mark;
                }
                break;
            }
            case -1330108139: {
                if (tag.equals("layout/chat_item_location_left_holder_0")) {
                    return R.layout.chat_item_location_left_holder;
                }
                break;
            }
            case -1310267900: {
                if (tag.equals("layout/activity_admin_chat_0")) {
                    return R.layout.activity_admin_chat;
                }
                break;
            }
            case -1308507662: {
                if (tag.equals("layout/activity_gift_show_0")) {
                    return R.layout.activity_gift_show;
                }
                break;
            }
            case -1213991770: {
                if (tag.equals("layout/layout_qa_type_video_0")) {
                    return R.layout.layout_qa_type_video;
                }
                break;
            }
            case -1145459163: {
                if (tag.equals("layout/layout_favor_timer_0")) {
                    return R.layout.layout_favor_timer;
                }
                break;
            }
            case -1144802509: {
                if (tag.equals("layout/holder_space_wonderful_one_0")) {
                    return R.layout.holder_space_wonderful_one;
                }
                break;
            }
            case -1141239121: {
                if (tag.equals("layout/holder_space_wonderful_six_0")) {
                    return R.layout.holder_space_wonderful_six;
                }
                break;
            }
            case -1139907175: {
                if (tag.equals("layout/holder_space_wonderful_two_0")) {
                    return R.layout.holder_space_wonderful_two;
                }
                break;
            }
            // Worked case: "layout/dialog_verify_0" reaches this label and returns
            // R.layout.dialog_verify. "layout/dialog_verify", without the suffix, is a different
            // string: it either misses every label or fails an equals test, and returns 0.
            case -1079303652: {
                if (tag.equals("layout/dialog_verify_0")) {
                    return R.layout.dialog_verify;
                }
                break;
            }
            case -1078625903: {
                if (tag.equals("layout/holder_area_select_0")) {
                    return R.layout.holder_area_select;
                }
                break;
            }
            case -1074355755: {
                if (tag.equals("layout/dialog_one2one_invited_0")) {
                    return R.layout.dialog_one2one_invited;
                }
                break;
            }
            case -1056737339: {
                if (tag.equals("layout/chat_item_gift_right_holder_0")) {
                    return R.layout.chat_item_gift_right_holder;
                }
                break;
            }
            case -1051278035: {
                if (tag.equals("layout/holder_complete_new_task_0")) {
                    return R.layout.holder_complete_new_task;
                }
                break;
            }
            case -1042233740: {
                if (tag.equals("layout/activity_visitor_0")) {
                    return R.layout.activity_visitor;
                }
                break;
            }
            // Each return gives back the R.layout constant named by the literal without its prefix
            // and suffix: "layout/f_friend_0" gives R.layout.f_friend.
            case -1040039283: {
                if (tag.equals("layout/f_friend_0")) {
                    return R.layout.f_friend;
                }
                break;
            }
            case -1011951693: {
                if (tag.equals("layout/fragment_gift_show_0")) {
                    return R.layout.fragment_gift_show;
                }
                break;
            }
            case -952099847: {
                if (tag.equals("layout/activity_setting_user_info_0")) {
                    return R.layout.activity_setting_user_info;
                }
                break;
            }
            // Worked case: "layout/fragment_followed_0" returns R.layout.fragment_followed.
            // "layout/fragment_follow_me_0" is a different string with its own label near the end,
            // and it returns R.layout.fragment_follow_me.
            case -904829269: {
                if (tag.equals("layout/fragment_followed_0")) {
                    return R.layout.fragment_followed;
                }
                break;
            }
            case -866876888: {
                if (tag.equals("layout/chat_item_text_right_holder_0")) {
                    return R.layout.chat_item_text_right_holder;
                }
                break;
            }
            case -841629346: {
                if (tag.equals("layout/holder_chat_fast_blind_date_qa_0")) {
                    return R.layout.holder_chat_fast_blind_date_qa;
                }
                break;
            }
            case -831872270: {
                if (tag.equals("layout/fragment_quick_task_0")) {
                    return R.layout.fragment_quick_task;
                }
                break;
            }
            case -785188896: {
                if (tag.equals("layout/fragment_task_0")) {
                    return R.layout.fragment_task;
                }
                break;
            }
            case -774427181: {
                if (tag.equals("layout/holder_wonderful_empty_0")) {
                    return R.layout.holder_wonderful_empty;
                }
                break;
            }
            case -689277840: {
                if (tag.equals("layout/chat_item_userinfo_card_holder_0")) {
                    return R.layout.chat_item_userinfo_card_holder;
                }
                break;
            }
            case -685995430: {
                if (tag.equals("layout/layout_gift_received_include_0")) {
                    return R.layout.layout_gift_received_include;
                }
                break;
            }
            case -660568725: {
                if (tag.equals("layout/holder_space_wonderful_three_0")) {
                    return R.layout.holder_space_wonderful_three;
                }
                break;
            }
            case -637723820: {
                if (tag.equals("layout/activity_member_info_man_0")) {
                    return R.layout.activity_member_info_man;
                }
                break;
            }
            case -589537870: {
                if (tag.equals("layout/dialog_three_choose_fastqa_0")) {
                    return R.layout.dialog_three_choose_fastqa;
                }
                break;
            }
            case -559220568: {
                if (tag.equals("layout/chat_item_fast_qa_list_holder_0")) {
                    return R.layout.chat_item_fast_qa_list_holder;
                }
                break;
            }
            case -547178127: {
                if (tag.equals("layout/activity_setting_tag_0")) {
                    return R.layout.activity_setting_tag;
                }
                break;
            }
            case -507404672: {
                if (tag.equals("layout/chat_item_source_card_left_holder_0")) {
                    return R.layout.chat_item_source_card_left_holder;
                }
                break;
            }
            case -506979467: {
                if (tag.equals("layout/activity_setting_interest_0")) {
                    return R.layout.activity_setting_interest;
                }
                break;
            }
            // holder_33_1v1_send_gift and holder_33_1v1_send_gift_new are different strings, each
            // compared under its own label. The shorter tag never returns the longer one's id.
            case -493475052: {
                if (tag.equals("layout/holder_33_1v1_send_gift_0")) {
                    return R.layout.holder_33_1v1_send_gift;
                }
                break;
            }
            case -485218643: {
                if (tag.equals("layout/activity_follow_0")) {
                    return R.layout.activity_follow;
                }
                break;
            }
            case -435926261: {
                if (tag.equals("layout/dialog_recommend_task_0")) {
                    return R.layout.dialog_recommend_task;
                }
                break;
            }
            case -391322313: {
                if (tag.equals("layout/chat_role_playing_progress_holder_0")) {
                    return R.layout.chat_role_playing_progress_holder;
                }
                break;
            }
            case -374317072: {
                if (tag.equals("layout/dialog_chage_host_0")) {
                    return R.layout.dialog_chage_host;
                }
                break;
            }
            case -352251582: {
                if (tag.equals("layout/holder_space_dynamic_title_0")) {
                    return R.layout.holder_space_dynamic_title;
                }
                break;
            }
            case -326892541: {
                if (tag.equals("layout/holder_space_bottom_0")) {
                    return R.layout.holder_space_bottom;
                }
                break;
            }
            case -324038189: {
                if (tag.equals("layout/layout_favor_empy_0")) {
                    return R.layout.layout_favor_empy;
                }
                break;
            }
            case -315771565: {
                if (tag.equals("layout/activity_reset_pwd_0")) {
                    return R.layout.activity_reset_pwd;
                }
                break;
            }
            case -237232145: {
                if (tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            }
            case -207681628: {
                if (tag.equals("layout/activity_assistant_0")) {
                    return R.layout.activity_assistant;
                }
                break;
            }
            case -143059468: {
                if (tag.equals("layout/activity_modify_pwd_0")) {
                    return R.layout.activity_modify_pwd;
                }
                break;
            }
            case -81768116: {
                if (tag.equals("layout/layout_item_recommend_girl_0")) {
                    return R.layout.layout_item_recommend_girl;
                }
                break;
            }
            case 8255946: {
                if (tag.equals("layout/activity_ali_mark_0")) {
                    return R.layout.activity_ali_mark;
                }
                break;
            }
            case 28942220: {
                if (tag.equals("layout/notice_like_vote_holder_0")) {
                    return R.layout.notice_like_vote_holder;
                }
                break;
            }
            case 35772261: {
                if (tag.equals("layout/chat_item_fast_blind_date_invite_holder_0")) {
                    return R.layout.chat_item_fast_blind_date_invite_holder;
                }
                break;
            }
            case 74776582: {
                if (tag.equals("layout/dialog_send_gift_0")) {
                    return R.layout.dialog_send_gift;
                }
                break;
            }
            case 101931458: {
                if (tag.equals("layout/chat_item_girl_fast_qa_holder_0")) {
                    return R.layout.chat_item_girl_fast_qa_holder;
                }
                break;
            }
            case 124054631: {
                if (tag.equals("layout/activity_other_person_space_0")) {
                    return R.layout.activity_other_person_space;
                }
                break;
            }
            case 127497798: {
                if (tag.equals("layout/holder_fast_blind_date_send_gift_0")) {
                    return R.layout.holder_fast_blind_date_send_gift;
                }
                break;
            }
            case 171697717: {
                if (tag.equals("layout/holder_33_1v1_send_gift_new_0")) {
                    return R.layout.holder_33_1v1_send_gift_new;
                }
                break;
            }
            case 176356131: {
                if (tag.equals("layout/activity_my_certification_0")) {
                    return R.layout.activity_my_certification;
                }
                break;
            }
            case 196122184: {
                if (tag.equals("layout/activity_setting_sign_0")) {
                    return R.layout.activity_setting_sign;
                }
                break;
            }
            case 210324303: {
                if (tag.equals("layout/dialog_gift_received_0")) {
                    return R.layout.dialog_gift_received;
                }
                break;
            }
            // Worked case: "layout/dialog_go_h5_0" returns R.layout.dialog_go_h5. A tag that ends
            // in "_0" but has an unknown name still returns 0, because the suffix alone matches
            // nothing.
            case 221839299: {
                if (tag.equals("layout/dialog_go_h5_0")) {
                    return R.layout.dialog_go_h5;
                }
                break;
            }
            case 222089608: {
                if (tag.equals("layout/holder_fast_qa_task_choose_0")) {
                    return R.layout.holder_fast_qa_task_choose;
                }
                break;
            }
            case 228298893: {
                if (tag.equals("layout/holder_chat_head_intercept_0")) {
                    return R.layout.holder_chat_head_intercept;
                }
                break;
            }
            case 250584724: {
                if (tag.equals("layout/layout_33_1v1_rich_media_0")) {
                    return R.layout.layout_33_1v1_rich_media;
                }
                break;
            }
            case 255865399: {
                if (tag.equals("layout/holder_fast_qa_private_qa_0")) {
                    return R.layout.holder_fast_qa_private_qa;
                }
                break;
            }
            case 276751284: {
                if (tag.equals("layout/chat_passive_intercept_holder_0")) {
                    return R.layout.chat_passive_intercept_holder;
                }
                break;
            }
            case 291910549: {
                if (tag.equals("layout/chat_item_source_card_right_holder_0")) {
                    return R.layout.chat_item_source_card_right_holder;
                }
                break;
            }
            case 293847938: {
                if (tag.equals("layout/activity_topic_list_all_text_0")) {
                    return R.layout.activity_topic_list_all_text;
                }
                break;
            }
            case 306437049: {
                if (tag.equals("layout/activity_setting_nickname_0")) {
                    return R.layout.activity_setting_nickname;
                }
                break;
            }
            // The test compares the whole tag. A caller that strips the "layout/" prefix and
            // passes "chat_item_base_mg_question_holder_0" gets 0.
            case 313685781: {
                if (tag.equals("layout/chat_item_base_mg_question_holder_0")) {
                    return R.layout.chat_item_base_mg_question_holder;
                }
                break;
            }
            case 316138276: {
                if (tag.equals("layout/layout_qa_type_text_0")) {
                    return R.layout.layout_qa_type_text;
                }
                break;
            }
            case 323529656: {
                if (tag.equals("layout/activity_new_show_0")) {
                    return R.layout.activity_new_show;
                }
                break;
            }
            case 330394735: {
                if (tag.equals("layout/activity_my_space_0")) {
                    return R.layout.activity_my_space;
                }
                break;
            }
            case 349575250: {
                if (tag.equals("layout/fragment_like_you_0")) {
                    return R.layout.fragment_like_you;
                }
                break;
            }
            case 372300568: {
                if (tag.equals("layout/activity_see_favor_0")) {
                    return R.layout.activity_see_favor;
                }
                break;
            }
            case 376174336: {
                if (tag.equals("layout/activity_like_you_boy_0")) {
                    return R.layout.activity_like_you_boy;
                }
                break;
            }
            case 387795679: {
                if (tag.equals("layout/notice_comment_holder_0")) {
                    return R.layout.notice_comment_holder;
                }
                break;
            }
            case 391394259: {
                if (tag.equals("layout/fragment_plural_trans_link_0")) {
                    return R.layout.fragment_plural_trans_link;
                }
                break;
            }
            case 403147893: {
                if (tag.equals("layout/layout_viedeo_empy_0")) {
                    return R.layout.layout_viedeo_empy;
                }
                break;
            }
            case 405035842: {
                if (tag.equals("layout/holder_33_1v1_know_each_0")) {
                    return R.layout.holder_33_1v1_know_each;
                }
                break;
            }
            case 425046413: {
                if (tag.equals("layout/chat_item_text_left_holder_0")) {
                    return R.layout.chat_item_text_left_holder;
                }
                break;
            }
            // The method reads no fields and allocates nothing, so its result depends on the tag
            // alone, and repeated calls with one tag return one id.
            case 471133448: {
                if (tag.equals("layout/activity_mi_ji_0")) {
                    return R.layout.activity_mi_ji;
                }
                break;
            }
            case 491573426: {
                if (tag.equals("layout/chat_1v1_holder_0")) {
                    return R.layout.chat_1v1_holder;
                }
                break;
            }
            case 507346153: {
                if (tag.equals("layout/holder_fast_qa_voice_0")) {
                    return R.layout.holder_fast_qa_voice;
                }
                break;
            }
            case 531109212: {
                if (tag.equals("layout/activity_square_details_0")) {
                    return R.layout.activity_square_details;
                }
                break;
            }
            case 545039413: {
                if (tag.equals("layout/activity_setting_upload_head_0")) {
                    return R.layout.activity_setting_upload_head;
                }
                break;
            }
            case 577093347: {
                if (tag.equals("layout/holder_fast_qa_task_voice_0")) {
                    return R.layout.holder_fast_qa_task_voice;
                }
                break;
            }
            case 586893552: {
                if (tag.equals("layout/chat_item_favor_grade_holder_0")) {
                    return R.layout.chat_item_favor_grade_holder;
                }
                break;
            }
            case 617013489: {
                if (tag.equals("layout/chat_item_offcial_pic_text_holder_0")) {
                    return R.layout.chat_item_offcial_pic_text_holder;
                }
                break;
            }
            case 624452161: {
                if (tag.equals("layout/activity_task_0")) {
                    return R.layout.activity_task;
                }
                break;
            }
            case 628303849: {
                if (tag.equals("layout/activity_text_0")) {
                    return R.layout.activity_text;
                }
                break;
            }
            case 760124876: {
                if (tag.equals("layout/chat_vip_banner_holder_0")) {
                    return R.layout.chat_vip_banner_holder;
                }
                break;
            }
            case 768529955: {
                if (tag.equals("layout/activity_setting_notice_0")) {
                    return R.layout.activity_setting_notice;
                }
                break;
            }
            case 803856200: {
                if (tag.equals("layout/fragment_square_attention_list_0")) {
                    return R.layout.fragment_square_attention_list;
                }
                break;
            }
            case 838629734: {
                if (tag.equals("layout/activity_modify_show_pwd_0")) {
                    return R.layout.activity_modify_show_pwd;
                }
                break;
            }
            case 862600264: {
                if (tag.equals("layout/holder_auth_info_0")) {
                    return R.layout.holder_auth_info;
                }
                break;
            }
            case 884465011: {
                if (tag.equals("layout/chat_item_favor_grade_right_holder_0")) {
                    return R.layout.chat_item_favor_grade_right_holder;
                }
                break;
            }
            case 910028363: {
                if (tag.equals("layout/fragment_new_trans_link_0")) {
                    return R.layout.fragment_new_trans_link;
                }
                break;
            }
            case 947969367: {
                if (tag.equals("layout/chat_item_like_you_left_holder_0")) {
                    return R.layout.chat_item_like_you_left_holder;
                }
                break;
            }
            // Worked case: "layout/activity_dynamic_image_browse_0" returns
            // R.layout.activity_dynamic_image_browse. "layout/activity_dynamic_list_0" is found
            // under another label and returns its own id.
            case 964441706: {
                if (tag.equals("layout/activity_dynamic_image_browse_0")) {
                    return R.layout.activity_dynamic_image_browse;
                }
                break;
            }
            case 985766287: {
                if (tag.equals("layout/dialog_fast_qa_loading_0")) {
                    return R.layout.dialog_fast_qa_loading;
                }
                break;
            }
            case 1002332243: {
                if (tag.equals("layout/chat_item_fast_qa_holder_0")) {
                    return R.layout.chat_item_fast_qa_holder;
                }
                break;
            }
            case 1007360966: {
                if (tag.equals("layout/holder_space_base_info_0")) {
                    return R.layout.holder_space_base_info;
                }
                break;
            }
            case 1043056402: {
                if (tag.equals("layout/activity_welfare_0")) {
                    return R.layout.activity_welfare;
                }
                break;
            }
            case 1069436769: {
                if (tag.equals("layout/layout_send_one_gift_0")) {
                    return R.layout.layout_send_one_gift;
                }
                break;
            }
            case 1079145249: {
                if (tag.equals("layout/activity_interaction_notice_0")) {
                    return R.layout.activity_interaction_notice;
                }
                break;
            }
            case 1083093045: {
                if (tag.equals("layout/chat_item_local_invite_holder_0")) {
                    return R.layout.chat_item_local_invite_holder;
                }
                break;
            }
            // Worked round trip: "layout/a_main_0" returns R.layout.a_main here. getDataBinder,
            // given that id and a view carrying the same tag, returns an AMainBinding.
            case 1127668237: {
                if (tag.equals("layout/a_main_0")) {
                    return R.layout.a_main;
                }
                break;
            }
            case 1133237707: {
                if (tag.equals("layout/chat_item_dynamic_left_holder_0")) {
                    return R.layout.chat_item_dynamic_left_holder;
                }
                break;
            }
            case 1145001214: {
                if (tag.equals("layout/activity_today_ranking_0")) {
                    return R.layout.activity_today_ranking;
                }
                break;
            }
            case 1208364230: {
                if (tag.equals("layout/activity_like_me_0")) {
                    return R.layout.activity_like_me;
                }
                break;
            }
            case 1211789397: {
                if (tag.equals("layout/activity_setting_logout_0")) {
                    return R.layout.activity_setting_logout;
                }
                break;
            }
            case 1219357289: {
                if (tag.equals("layout/layout_item_image_brow_0")) {
                    return R.layout.layout_item_image_brow;
                }
                break;
            }
            case 1231019490: {
                if (tag.equals("layout/activity_cash_card_0")) {
                    return R.layout.activity_cash_card;
                }
                break;
            }
            case 1234873379: {
                if (tag.equals("layout/activity_withdraw_cash_history_0")) {
                    return R.layout.activity_withdraw_cash_history;
                }
                break;
            }
            case 1279932048: {
                if (tag.equals("layout/dialog_qa_answer_success_0")) {
                    return R.layout.dialog_qa_answer_success;
                }
                break;
            }
            case 1298147070: {
                if (tag.equals("layout/activity_viedeo_center_0")) {
                    return R.layout.activity_viedeo_center;
                }
                break;
            }
            // "layout/activity_fast_qa_0" and "layout/activity_fast_qa_answer_0" sit under
            // different labels. The fact that one name is a prefix of the other plays no part in
            // this lookup.
            case 1345223065: {
                if (tag.equals("layout/activity_fast_qa_0")) {
                    return R.layout.activity_fast_qa;
                }
                break;
            }
            case 1357976423: {
                if (tag.equals("layout/chat_item_image_left_holder_0")) {
                    return R.layout.chat_item_image_left_holder;
                }
                break;
            }
            case 1380957791: {
                if (tag.equals("layout/activity_upload_portrait_0")) {
                    return R.layout.activity_upload_portrait;
                }
                break;
            }
            case 1428400943: {
                if (tag.equals("layout/activity_color_egg_0")) {
                    return R.layout.activity_color_egg;
                }
                break;
            }
            case 1457331586: {
                if (tag.equals("layout/layout_cose_intercept_0")) {
                    return R.layout.layout_cose_intercept;
                }
                break;
            }
            case 1486560736: {
                if (tag.equals("layout/activity_setting_say_hi_0")) {
                    return R.layout.activity_setting_say_hi;
                }
                break;
            }
            case 1503999669: {
                if (tag.equals("layout/dialog_set_say_hi_0")) {
                    return R.layout.dialog_set_say_hi;
                }
                break;
            }
            case 1555624428: {
                if (tag.equals("layout/activity_pay_complete_0")) {
                    return R.layout.activity_pay_complete;
                }
                break;
            }
            case 1573928931: {
                if (tag.equals("layout/activity_splash_0")) {
                    return R.layout.activity_splash;
                }
                break;
            }
            case 1589919970: {
                if (tag.equals("layout/chat_item_favor_grade_left_holder_0")) {
                    return R.layout.chat_item_favor_grade_left_holder;
                }
                break;
            }
            case 1683852001: {
                if (tag.equals("layout/activity_beckoning_list_0")) {
                    return R.layout.activity_beckoning_list;
                }
                break;
            }
            case 1725184623: {
                if (tag.equals("layout/activity_input_phone_code_0")) {
                    return R.layout.activity_input_phone_code;
                }
                break;
            }
            // holder_fast_qa_image and holder_fast_qa_task_image sit under separate labels and are
            // told apart by the full equals test. The task tag never returns this id.
            case 1790172882: {
                if (tag.equals("layout/holder_fast_qa_image_0")) {
                    return R.layout.holder_fast_qa_image;
                }
                break;
            }
            case 1843977225: {
                if (tag.equals("layout/activity_painted_eggshell_0")) {
                    return R.layout.activity_painted_eggshell;
                }
                break;
            }
            case 1859920076: {
                if (tag.equals("layout/holder_fast_qa_task_image_0")) {
                    return R.layout.holder_fast_qa_task_image;
                }
                break;
            }
            case 1861744931: {
                if (tag.equals("layout/chat_item_system_holder_0")) {
                    return R.layout.chat_item_system_holder;
                }
                break;
            }
            case 1941896008: {
                if (tag.equals("layout/holder_square_recommend_head_0")) {
                    return R.layout.holder_square_recommend_head;
                }
                break;
            }
            // Worked case: "layout/activity_topic_list_all_pic_0" returns
            // R.layout.activity_topic_list_all_pic. A null tag never gets this far, because the
            // method returns 0 before hashing.
            case 1945545815: {
                if (tag.equals("layout/activity_topic_list_all_pic_0")) {
                    return R.layout.activity_topic_list_all_pic;
                }
                break;
            }
            case 1953428240: {
                if (tag.equals("layout/activity_weixin_mark_0")) {
                    return R.layout.activity_weixin_mark;
                }
                break;
            }
            // "layout/a_member_info_0" and "layout/a_main_0" begin alike but are different strings
            // under different labels, so neither can return the other's id.
            case 1981441505: {
                if (tag.equals("layout/a_member_info_0")) {
                    return R.layout.a_member_info;
                }
                break;
            }
            case 1990611157: {
                if (tag.equals("layout/activity_task_fast_qa_0")) {
                    return R.layout.activity_task_fast_qa;
                }
                break;
            }
            case 1999218714: {
                if (tag.equals("layout/activity_dynamic_list_0")) {
                    return R.layout.activity_dynamic_list;
                }
                break;
            }
            case 2009797997: {
                if (tag.equals("layout/fragment_follow_me_0")) {
                    return R.layout.fragment_follow_me;
                }
                break;
            }
            case 2010988024: {
                if (tag.equals("layout/dialog_33_1v1_send_gift_0")) {
                    return R.layout.dialog_33_1v1_send_gift;
                }
                break;
            }
            case 2032897181: {
                if (tag.equals("layout/layout_qa_type_photo_0")) {
                    return R.layout.layout_qa_type_photo;
                }
                break;
            }
            case 2069098495: {
                if (tag.equals("layout/activity_assistant_man_0")) {
                    return R.layout.activity_assistant_man;
                }
                break;
            }
            case 2076082347: {
                if (tag.equals("layout/chat_initiative_intercept_holder_0")) {
                    return R.layout.chat_initiative_intercept_holder;
                }
                break;
            }
            case 2095118609: {
                if (tag.equals("layout/fragment_match_one_v_one_0")) {
                    return R.layout.fragment_match_one_v_one;
                }
                break;
            }
            // Last case. A tag that matches no label skips the switch altogether and reaches the
            // return below, just as a tag that fails an equals test does.
            case 2103556137: {
                if (tag.equals("layout/holder_space_dynamic_0")) {
                    return R.layout.holder_space_dynamic;
                }
                break;
            }
        }
        // 0 for every unmatched tag. No layout resource has id 0, so a caller that passes this
        // result on to getDataBinder gets null back rather than an exception.
        return 0;
    }

    /**
     * Returns the name stored at position id in the lookup table, or null when id falls outside
     * it. With the single entry shown, id 0 returns "_all", and every other id, negative or
     * positive, returns null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are needed: a negative id, or one at or past the length, would otherwise
        // throw ArrayIndexOutOfBoundsException. With a length of 1, id 1 fails the second test and
        // id -1 fails the first. The short-circuit on a negative id skips reading the length.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The check above keeps the index in the range 0 to length minus 1, so this read cannot go
        // out of bounds; for id 0 it returns "_all".
        return InnerBrLookup.sKeys[id];
    }

    /**
     * A nested holder class: its table is built when the class is first initialized, which happens
     * on the first access to sKeys. Because of the short-circuit above, that first access is the
     * first convertBrIdToString call with a non-negative id.
     */
    private static class InnerBrLookup {
        /**
         * Index i holds the name for id i, so entries must stay in id order. The table holds one
         * name, "_all", at index 0, which makes its length 1 for the bounds check above.
         */
        static String[] sKeys = new String[] {
                "_all"};
    }
}
