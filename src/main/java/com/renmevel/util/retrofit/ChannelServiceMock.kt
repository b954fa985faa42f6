/*
 * Serves every channel-service call from memory in place of the network-backed ChannelService,
 * with no HTTP involved. Most calls answer with a stream that completes without emitting anything,
 * three emit fixed data, and serviceSubscribe completes at once. The service bundles and the
 * profile channels come from JSON text embedded in the methods and parsed by Gson; the profile
 * authorization call emits a constant string. Every argument is ignored. The only shared state is
 * one Gson instance, so callers may invoke methods in any order and no call affects the result of
 * another.
 */
package com.renmevel.util.retrofit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renmevel.model.ChannelInterface
import com.renmevel.model.VersionSupportResponse
import com.renmevel.model.channels.Channel
import com.renmevel.model.productDetails.Location
import com.renmevel.model.productDetails.ProductDetails
import com.renmevel.model.profiles.Bundles
import com.renmevel.model.profiles.ChannelTemplates
import com.renmevel.model.profiles.ProfilesData
import com.renmevel.model.profiles.RecipeResult

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Path

import timber.log.Timber

class ChannelServiceMock : ChannelService {

    /**
     * Completes without emitting a ChannelTemplates. A subscriber with only onNext sees nothing. A
     * caller that applies firstOrError or singleOrError gets a NoSuchElementException instead of a
     * value.
     */
    override fun getChannelTemplates(): Observable<ChannelTemplates> {
        return Observable.empty()
    }

    /**
     * Returns the same kind of empty stream as the templates call. Any list built from profiles
     * stays empty, and a flatMap or concatMap chained onto this call runs zero times.
     */
    override fun getProfiles(): Observable<ProfilesData> {
        return Observable.empty()
    }

    /**
     * relativePath is unused. Response<Void> carries only a status and headers, because Void has
     * no body. No Response is ever emitted here, so caller code that inspects the status or
     * headers never runs.
     */
    override fun getTemplateAuthorization(@Path(value = "path", encoded = true) relativePath: String): Observable<Response<Void>> {
        // Observable.empty() signals onComplete on subscription and never calls onNext or onError.
        return Observable.empty()
    }

    /**
     * Default Gson built once per mock instance and reused by every getServiceBundles call. It
     * registers no custom adapters or naming policy, so mapping depends on Gson defaults and on
     * any annotations in the model classes, and JSON keys with no matching field are skipped.
     * Placing it between methods is harmless: it is the only property, so it is set during
     * construction before any method can run. getProfileChannels builds its own Gson instead.
     */
    val gson = GsonBuilder().create()

    /**
     * Parses the embedded JSON text again on every call and wraps the result in a one-item
     * Observable. Observable.just takes a value that is already built, so parsing happens when
     * this method is called, not when someone subscribes. If an edit makes the text invalid,
     * Gson's parse exception is thrown straight out of the call instead of arriving through
     * onError.
     */
    override fun getServiceBundles(): Observable<Bundles> {
        // In a Kotlin raw string backslashes are not escapes, so each \n reaches Gson as the JSON
        // escape for a line break. A dollar sign followed by a name or a brace would be read as a Kotlin
        // template, so one would have to be written as ${'$'}. The text holds two services, one
        // for each requiredCapability value (discovery-recipe and discovery-webview), then seven
        // bundles. Five bundles omit requiredCapability, and "Parenting no oauth" also omits
        // shopUrl, so Gson never sets those fields on the parsed objects. Profile occurrences are
        // 1 everywhere except "bundle with 2-OAUTH", where three of its four profiles have 2. That
        // bundle also has five tutorial steps where the others have six.
        val jsonStr = """
{
    "services": [{
        "id": "583d67545506efd594b16ff3",
        "name": "service with code",
        "photoUrlSquared": "https://cdn.example/things/services/parenting.png",
        "requiredCapability": "discovery-recipe",
        "shopUrl": "http://shop.example",
        "shopDescription": "fake shop description",
        "summary": {
            "body": "Here you see the automation rules, specially created for managing your Parenting Kit devices for you.",
            "botUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/menu_topbar.png",
            "topUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/summary.png",
            "title": "All done! Your Parenting Kit is ready to use!"
        }
    }, {
        "id": "5857c11b5506efd594b1a908",
        "name": "service with webview",
        "photoUrlSquared": "https://cdn.example/things/services/parenting.png",
        "requiredCapability": "discovery-webview",
        "shopUrl": "http://shop.example",
        "shopDescription": "fake shop description",
        "summary": {
            "body": "Here you see the automation rules, specially created for managing your Parenting Kit devices for you.",
            "botUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/menu_topbar.png",
            "topUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/summary.png",
            "title": "All done! Your Parenting Kit is ready to use!"
        }
    }],
    "bundles": [{
        "id": "57ee3ff03872c4f17cea9beb",
        "name": "Parenting",
        "photoUrlSquared": "https://cdn.example/things/services/parenting.png",
        "profiles": [{
            "id": "53b41a26f0b5e1f55e766c8f",
            "occurrences": 1
        }, {
            "id": "57d948c63872c4f17cea6db3",
            "occurrences": 1
        }],
        "requiredCapability": "discovery-webview",
        "shopUrl": "http://shop.example",
        "shopDescription": "With your Partner Home Monitor you can keep track of your baby, even if you are away.",
        "summary": {
            "body": "All done!\nYour",
            "botUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/menu_topbar.png",
            "topUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/summary.png",
            "title": "Here you see the automation rules, specially created for managing your"
        },
        "tutorial": {
            "steps": [{
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep1.png",
                "type": "png",
                "description": "Let's start by connecting the camera cables\n\n1 - Please start by connecting the temperature sensor to the camera;\n2 - Next connect the plug to the temperature sensor."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep2.png",
                "type": "png",
                "description": "Please connect the camera to a power supply.\n\nBefore moving forward, wait until you hear the sound 'Waiting for WiFi configuration' coming from FOSCAM."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep3.png",
                "type": "png",
                "description": "Please press the 'WPS' button on the camera for a few seconds until you hear 'WPS activated', and then press the 'WPS' button on you router.\n\nAfter you hear 'Activation succeeded' your FOSCAM is now ready for use!"
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep4.png",
                "type": "png",
                "description": "Start by connecting your lights to a power supply.\n\nPlease make sure that one of the bulbs is located in your baby's room and the other on a good visibility spot."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep5.png",
                "type": "png",
                "description": "Connect the Philips Hue bridge to a power supply and directly to your router.\n\nBefore moving forward, wait until all the lights in the Philips Hue bridge turn solid blue."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep6.png",
                "type": "png",
                "description": "Almost done!\n\nThe next screen will prompt you to enter your account credentials."
            }],
            "url": "http://www.example"
        }
    }, {
        "id": "580628bf3872c4f17ceaceaa",
        "name": "Parenting no oauth",
        "photoUrlSquared": "https://cdn.example/things/services/parenting.png",
        "profiles": [{
            "id": "57d948c63872c4f17cea6db3",
            "occurrences": 1
        }, {
            "id": "53b41a26f0b5e1f55e766c8f",
            "occurrences": 1
        }],
        "shopDescription": "With your Partner Home Monitor you can keep track of your baby, even if you are away.",
        "summary": {
            "body": "Aqui pode ver as regras de utilização, criadas especialmente para gerir o funcionamento do seu novo bundle por si.\nPoderá sempre criar novas regras que se ajustem melhor às suas necessidades.",
            "botUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/menu_topbar.png",
            "topUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/summary.png",
            "title": "Concluído! O seu bundle está pronto para ser utilizado!"
        },
        "tutorial": {
            "steps": [{
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep1.png",
                "type": "png",
                "description": "Let's start by connecting the camera cables\n\n1 - Please start by connecting the temperature sensor to the camera;\n2 - Next connect the plug to the temperature sensor."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep2.png",
                "type": "png",
                "description": "Please connect the camera to a power supply.\n\nBefore moving forward, wait until you hear the sound 'Waiting for WiFi configuration' coming from FOSCAM."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep3.png",
                "type": "png",
                "description": "Please press the 'WPS' button on the camera for a few seconds until you hear 'WPS activated', and then press the 'WPS' button on you router.\n\nAfter you hear 'Activation succeeded' your FOSCAM is now ready for use!"
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep4.png",
                "type": "png",
                "description": "Start by connecting your lights to a power supply.\n\nPlease make sure that one of the bulbs is located in your baby's room and the other on a good visibility spot."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep5.png",
                "type": "png",
                "description": "Connect the Philips Hue bridge to a power supply and directly to your router.\n\nBefore moving forward, wait until all the lights in the Philips Hue bridge turn solid blue."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep6.png",
                "type": "png",
                "description": "Almost done!\n\nThe next screen will prompt you to enter your account credentials."
            }],
            "url": "http://www.example"
        }
    }, {
        "id": "581cbb463872c4f17ceaffef",
        "name": "bundle with 2-OAUTH",
        "photoUrlSquared": "https://cdn.example/things/services/parenting.png",
        "profiles": [{
            "id": "5534d4bee913e03059ed17e7",
            "occurrences": 1
        }, {
            "id": "545794d429658e4327febe57",
            "occurrences": 2
        }, {
            "id": "540edb2af580e8453a5ae7ae",
            "occurrences": 2
        }, {
            "id": "53b41a26f0b5e1f55e766c8e",
            "occurrences": 2
        }],
        "shopUrl": "http://shop.example",
        "shopDescription": "fake shop description",
        "summary": {
            "body": "All done!\nYour Partner Parenting Kit is ready for use!",
            "botUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/menu_topbar.png",
            "topUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/summary.png",
            "title": "Here you see the automation rules, specially created for managing your Parenting Kit devices for you."
        },
        "tutorial": {
            "steps": [{
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep1.png",
                "type": "png",
                "description": "Let’s start by connecting the camera cables.\n\n1 - Please start by connecting the temperature sensor to the camera.\n2 - Next connect the plug to the temperature sensor."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep2.png",
                "type": "png",
                "description": "Please connect the camera to a power supply.\n\nBefore moving forward, wait until you hear the sound “Waiting for WiFi configuration” coming from FOSCAM."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep3.png",
                "type": "png",
                "description": "Please press the “WPS” button on the camera for a few seconds until you hear “WPS activated”, and then press the “WPS” button on you router.\n\nAfter you hear “Activation succeeded” your FOSCAM is now ready for use!"
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep4.png",
                "type": "png",
                "description": "Start by connecting your lights to a power supply.\n\nPlease make sure that one of the bulbs is located in your baby’s room and the other on a good visibility spot."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep5.png",
                "type": "png",
                "description": "Connect the Philips Hue bridge to a power supply and directly to your router.\n\nBefore moving forward, wait until all the lights in the Philips Hue bridge turn solid blue."
            }],
            "url": "http://shop.example"
        }
    }, {
        "id": "58b026ba628f754b57ca3e03",
        "name": "Home Monitoring",
        "photoUrlSquared": "https://cdn.example/things/services/security.png",
        "profiles": [{
            "id": "53b41a26f0b5e1f55e766c8f",
            "occurrences": 1
        }, {
            "id": "57d948c63872c4f17cea6db3",
            "occurrences": 1
        }],
        "shopUrl": "http://store.example/main/particulares/",
        "shopDescription": "With your Partner Home Monitor you can keep track of your home, even if you are away.",
        "summary": {
            "body": "All done!\nYour",
            "botUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/menu_topbar.png",
            "topUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/summary.png",
            "title": "Here you see the automation rules, specially created for managing your"
        },
        "tutorial": {
            "steps": [{
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep1.png",
                "type": "png",
                "description": "Let's start by connecting the camera cables\n\n1 - Please start by connecting the temperature sensor to the camera;\n2 - Next connect the plug to the temperature sensor."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep2.png",
                "type": "png",
                "description": "Please connect the camera to a power supply.\n\nBefore moving forward, wait until you hear the sound 'Waiting for WiFi configuration' coming from FOSCAM."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep3.png",
                "type": "png",
                "description": "Please press the 'WPS' button on the camera for a few seconds until you hear 'WPS activated', and then press the 'WPS' button on you router.\n\nAfter you hear 'Activation succeeded' your FOSCAM is now ready for use!"
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep4.png",
                "type": "png",
                "description": "Start by connecting your lights to a power supply.\n\nPlease make sure that both your bulbs are located in good visibility spots."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep5.png",
                "type": "png",
                "description": "Connect the Philips Hue bridge to a power supply and directly to your router.\n\nBefore moving forward, wait until all the lights in the Philips Hue bridge turn solid blue."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep6.png",
                "type": "png",
                "description": "Almost done!\n\nThe next screen will prompt you to enter your account credentials."
            }],
            "url": "http://www.example"
        }
    }, {
        "id": "58b075bb79d5150eec5a4b9c",
        "name": "Parenting PT",
        "photoUrlSquared": "https://cdn.example/things/services/parenting.png",
        "profiles": [{
            "id": "53b41a26f0b5e1f55e766c8f",
            "occurrences": 1
        }],
        "shopUrl": "http://store.example/main/particulares/",
        "shopDescription": "Com o seu Partner Home Monitor pode monitorizar o seu bebé, mesmo estando ausente.",
        "summary": {
            "body": "Aqui pode ver as regras de utilização, criadas especialmente para gerir o funcionamento do seu novo bundle por si.\nPoderá sempre criar novas regras que se ajustem melhor às suas necessidades.",
            "botUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/menu_topbar.png",
            "topUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/summary.png",
            "title": "Concluído! O seu bundle está pronto para ser utilizado!"
        },
        "tutorial": {
            "steps": [{
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep1.png",
                "type": "png",
                "description": "Vamos começar por ligar os cabos das câmaras\n\n1 - Por favor comece por ligar o sensor de temperatura à câmara;\n\n2 - De seguida ligue a ficha de alimentação ao sensor de temperatura."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep2.png",
                "type": "png",
                "description": "Por favor ligue a câmara à electricidade.\n\nAntes de prosseguir, aguarde até ouvir a câmara emitir o som 'Waiting for WiFi configuration' da câmara FOSCAM."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep3.png",
                "type": "png",
                "description": "Pressione o botão WPS na câmara durante alguns segundos, até ouvir o som 'WPS activated', e de seguida pressione o botão 'WPS' no seu router WiFi.\n\nDeverá ouvir 'Activation succeeded' para confirmar que a sua FOSCAM está pronta para ser usada!"
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep4.png",
                "type": "png",
                "description": "Agora vamos ligar as câmaras.\n\nComece por colocar as suas lâmpadas em candeeiros e garantir que fiam ligados\n\nPor favor certifique-se que uma das lâmpadas está localizada no quarto do seu bebé e a restante num local de boa visibilidade."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep5.png",
                "type": "png",
                "description": "De seguida, ligue a sua bridge Philips Hue à electricidade e, com o cabo de rede (ethernet) fornecido directamente ao seu router.\n\nAntes de avançar,aguarde até todas as luzes conectadas à sua bridge Philips Hue fiquem com cor azul."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep6.png",
                "type": "png",
                "description": "Estamos quase a terminar!\n\nNo próximo ecrã será necessário introduzir as suas credenciais Philips Hue ou criar uma conta caso não tenha.\n\nEste passo é necessário para garantir o funcionamento das lâmpadas."
            }],
            "url": "http://www.example"
        }
    }, {
        "id": "58b075c479d5150eec5a4b9d",
        "name": "Home Monitoring PT",
        "photoUrlSquared": "https://cdn.example/things/services/security.png",
        "profiles": [{
            "id": "53b41a26f0b5e1f55e766c8f",
            "occurrences": 1
        }],
        "shopUrl": "http://store.example/main/particulares/",
        "shopDescription": "Com o seu Partner Home Monitor pode monitorizar a sua casa, mesmo estando ausente.",
        "summary": {
            "body": "Aqui pode ver as regras de utilização, criadas especialmente para gerir o funcionamento do seu novo bundle por si.\nPoderá sempre criar novas regras que se ajustem melhor às suas necessidades.",
            "botUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/menu_topbar.png",
            "topUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/summary.png",
            "title": "Concluído! O seu bundle está pronto para ser utilizado!"
        },
        "tutorial": {
            "steps": [{
                "url": "https://cdn.example/things/bundles/partner/security/tutorial/PartnerParentingKitStep1.png",
                "type": "png",
                "description": "Vamos começar por ligar os cabos das câmaras\n\n1 - Por favor comece por ligar o sensor de temperatura à câmara;\n\n2 - De seguida ligue a ficha de alimentação ao sensor de temperatura."
            }, {
                "url": "https://cdn.example/things/bundles/partner/security/tutorial/PartnerParentingKitStep2.png",
                "type": "png",
                "description": "Por favor ligue a câmara à electricidade.\n\nAntes de prosseguir, aguarde até ouvir a câmara emitir o som 'Waiting for WiFi configuration' da câmara FOSCAM."
            }, {
                "url": "https://cdn.example/things/bundles/partner/security/tutorial/PartnerParentingKitStep3.png",
                "type": "png",
                "description": "Pressione o botão WPS na câmara durante alguns segundos, até ouvir o som 'WPS activated', e de seguida pressione o botão 'WPS' no seu router WiFi.\n\nDeverá ouvir 'Activation succeeded' para confirmar que a sua FOSCAM está pronta para ser usada!"
            }, {
                "url": "https://cdn.example/things/bundles/partner/security/tutorial/PartnerParentingKitStep4.png",
                "type": "png",
                "description": "Agora vamos ligar as câmaras.\n\nComece por colocar as suas lâmpadas em candeeiros e garantir que fiam ligados\n\nPor favor certifique-se que uma das lâmpadas está localizada no quarto do seu bebé e a restante num local de boa visibilidade."
            }, {
                "url": "https://cdn.example/things/bundles/partner/security/tutorial/PartnerParentingKitStep5.png",
                "type": "png",
                "description": "De seguida, ligue a sua bridge Philips Hue à electricidade e, com o cabo de rede (ethernet) fornecido directamente ao seu router.\n\nAntes de avançar,aguarde até todas as luzes conectadas à sua bridge Philips Hue fiquem com cor azul."
            }, {
                "url": "https://cdn.example/things/bundles/partner/security/tutorial/PartnerParentingKitStep6.png",
                "type": "png",
                "description": "Almost done!\n\nThe next screen will prompt you to enter your account credentials."
            }],
            "url": "http://www.example"
        }
    }, {
        "id": "58b1e21762c31b87146d9b98",
        "name": "Parenting w oauth",
        "photoUrlSquared": "https://cdn.example/things/services/parenting.png",
        "profiles": [{
            "id": "53b41a26f0b5e1f55e766c8f",
            "occurrences": 1
        }],
        "requiredCapability": "discovery-webview",
        "shopUrl": "http://store.example/main/particulares/",
        "shopDescription": "Com o seu Partner Home Monitor pode monitorizar o seu bebé, mesmo estando ausente.",
        "summary": {
            "body": "Aqui pode ver as regras de utilização, criadas especialmente para gerir o funcionamento do seu novo bundle por si.\n\nPoderá sempre criar novas regras que se ajustem melhor às suas necessidades.",
            "botUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/menu_topbar.png",
            "topUrl": "https://cdn.example/things/bundles/partner/parentingkit/summary/summary.png",
            "title": "Concluído! O seu bundle está pronto para ser utilizado!"
        },
        "tutorial": {
            "steps": [{
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep1.png",
                "type": "png",
                "description": "Vamos começar por ligar os cabos das câmaras\n\n1 - Por favor comece por ligar o sensor de temperatura à câmara;\n\n2 - De seguida ligue a ficha de alimentação ao sensor de temperatura."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep2.png",
                "type": "png",
                "description": "Por favor ligue a câmara à electricidade.\n\nAntes de prosseguir, aguarde até ouvir a câmara emitir o som 'Waiting for WiFi configuration' da câmara FOSCAM."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep3.png",
                "type": "png",
                "description": "Pressione o botão WPS na câmara durante alguns segundos, até ouvir o som 'WPS activated', e de seguida pressione o botão 'WPS' no seu router WiFi.\n\nDeverá ouvir 'Activation succeeded' para confirmar que a sua FOSCAM está pronta para ser usada!"
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep4.png",
                "type": "png",
                "description": "Agora vamos ligar as câmaras.\n\nComece por colocar as suas lâmpadas em candeeiros e garantir que fiam ligados\n\nPor favor certifique-se que uma das lâmpadas está localizada no quarto do seu bebé e a restante num local de boa visibilidade."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep5.png",
                "type": "png",
                "description": "De seguida, ligue a sua bridge Philips Hue à electricidade e, com o cabo de rede (ethernet) fornecido directamente ao seu router.\n\nAntes de avançar,aguarde até todas as luzes conectadas à sua bridge Philips Hue fiquem com cor azul."
            }, {
                "url": "https://cdn.example/things/bundles/partner/parentingkit/tutorial/PartnerParentingKitStep6.png",
                "type": "png",
                "description": "Estamos quase a terminar!\n\nNo próximo ecrã será necessário introduzir as suas credenciais Philips Hue ou criar uma conta caso não tenha.\n\nEste passo é necessário para garantir o funcionamento das lâmpadas."
            }],
            "url": "http://www.example"
        }
    }]
}
"""
        // Passing the class object is enough for a plain target class; a generic target would need
        // a TypeToken, as in getProfileChannels. All subscribers to one returned Observable
        // receive the same parsed Bundles instance, so a change made by one subscriber is visible
        // to the others. A new call to this method parses a new, independent instance.
        return Observable.just(gson.fromJson(jsonStr, Bundles::class.java))
    }

    /**
     * Ignores profileId and always emits the same string. Every profile therefore looks authorized
     * and points to the same target, whatever id the caller passes.
     */
    override fun getProfileAuthorization(@Path("profile_id") profileId: String): Observable<String> {
        // Logs at debug level so a run shows the mock was reached; Timber prints it only if a tree
        // is planted.
        Timber.d("MOCK getProfileAuthorization called ")
        // Emitted as plain text with no check that it is a well-formed URL. Any caller that parses
        // it depends on this exact value.
        return Observable.just("http://channels.example/users/1000001/channels")
    }

    /**
     * getProfileAuthorization emits a string, but this one emits nothing. A flow that goes through
     * this method receives no Response to check.
     */
    override fun getProfileAuthorization3(@Path("profile_id") profileId: String): Observable<Response<Void>> {
        return Observable.empty()
    }

    /**
     * The result type is String, as in getProfileAuthorization, yet this completes empty.
     * Authorizing a profile yields a value from the mock, while authorizing a bundle yields
     * nothing, so a test of a bundle authorization step needs a different stub.
     */
    override fun getServiceBundleAuthorization(@Path("bundle_id") bundleId: String): Observable<String> {
        return Observable.empty()
    }

    /**
     * Also completes empty; bundleId is unused and no Response reaches the caller.
     */
    override fun getServiceBundleAuthorization3(@Path("bundle_id") bundleId: String): Observable<Response<Void>>{
        return Observable.empty()
    }

    /**
     * Emits one fixed list of two channels for any profile argument. The two channel ids are the
     * same as profile ids used by several bundles in getServiceBundles, so identifiers stay
     * consistent when moving from a bundle to its channels.
     */
    override fun getProfileChannels(@Path("profile") profile: String): Observable<List<Channel>> {
        // Debug log in the same form as getProfileAuthorization, shown only when a Timber tree is
        // planted.
        Timber.d("MOCK getProfileChannels called ")
        // Parses with a new Gson on each call rather than the shared field; both use default
        // settings, so the output is the same. The object expression creates an anonymous
        // TypeToken subclass so that the element type Channel survives erasure. With a raw List
        // class, Gson would fill the list with LinkedTreeMap objects, and reading them as Channel
        // would throw ClassCastException. Both entries are unsubscribed and share one activity
        // value and photo URL, so logic that branches on those fields sees only one case.
        return Observable.just(
                Gson().fromJson("""
[{
    "id": "53b41a26f0b5e1f55e766c8f",
    "content": "Basement (ghost)",
    "subscribed": false,
    "activity": "c5bffe",
    "photoUrl": "http://cdn.example/things/profiles/nest-v2/thermostat_channels.png"
}, {
    "id": "57d948c63872c4f17cea6db3",
    "content": "Office (demo office)",
    "subscribed": false,
    "activity": "c5bffe",
    "photoUrl": "http://cdn.example/things/profiles/nest-v2/thermostat_channels.png"
}]""", object : TypeToken<List<Channel>>() {}.type)
        )
    }

    /**
     * Emits no VersionSupportResponse for any version string. A version check that waits for a
     * verdict gets only completion, and what happens next depends on how the caller treats a
     * stream that completes empty.
     */
    override fun checkVersionSupport(@Path("version") version: String): Observable<VersionSupportResponse> {
        return Observable.empty()
    }

    /**
     * Ignores both productId and the Location body and produces no ProductDetails. A details
     * screen fed by this call gets no data to display.
     */
    override fun getProductDetail(@Path(value = "product_id", encoded = true) productId: String, @Body body: Location): Observable<ProductDetails> {
        return Observable.empty()
    }

    /**
     * Completes immediately for any service id and body, so every subscription attempt appears to
     * succeed. Nothing is recorded, and later getProfileChannels results still report subscribed
     * as false for both channels.
     */
    override fun serviceSubscribe(@Path("service_id") serviceId: String, @Body body: Map<*, *>): Completable {
        return Completable.complete()
    }

    /**
     * Emits no RecipeResult for any recipe id.
     */
    override fun getRecipeMeta(@Path("recipe_id") recipeId: String): Observable<RecipeResult> {
        return Observable.empty()
    }

    /**
     * Accepts the URL, headers and payload and drops them all. Running a recipe emits no
     * RecipeResult, so the caller cannot tell from this stub whether the run succeeded.
     */
    override fun executeRecipe(@Path("entry_point_url") entryPointUrl: String, @HeaderMap headers: Map<String, Any>, @Body payload: Map<String, Any>): Observable<RecipeResult> {
        return Observable.empty()
    }

    /**
     * The uuid and the query map do not affect the outcome; the lookup completes without a
     * ChannelInterface. Unlike most methods here, this one and getInterfaceByFilter have no
     * Retrofit annotations on their parameters.
     */
    override fun getInterface(uuid: String, params: Map<String, String>): Observable<ChannelInterface> {
        return Observable.empty()
    }

    /**
     * Completes empty whatever filter parameters are passed.
     */
    override fun getInterfaceByFilter(params: Map<String, String>): Observable<ChannelInterface> {
        return Observable.empty()
    }
}
