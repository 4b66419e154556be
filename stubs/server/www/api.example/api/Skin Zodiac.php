{
 "data": [
  {
   "stickerPack": [
    {
     "name": "Zodiac Leo",
     "publisher": "http://images.example//upload//zodiac.png",
     "publisherWebsite": "https://catalog.example/zips/ember.zip"
    },
    {
     "name": "Zodiac Pisces",
     "publisher": "http://images.example//upload//zodiac.png",
     "publisherWebsite": "http://catalog.example/zips/aurora.zip"
    },
    {
     "name": "Zodiac Taurus",
     "publisher": "http://images.example//upload//zodiac.png",
     "publisherWebsite": "https://catalog.example/zips/ember.zip"
    }
   ]
  }
 ]
}
